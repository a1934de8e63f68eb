package diagram.routing;

/**
 * A named set of processors, at most one per processor class.
 */
final class RealizerConfig {
	final String name;
	D6 d6;
	NI ni;
	RN rn;
	oG og;
	nL nl;
	UA ua;
	lx userData;
	nH nh;
	D d;
	nN nn;
	Nj nj;
	R.l.R.a ra;
	ln ln;
	De de;
	Do dO;
	Us us;
	Ne ne;

	RealizerConfig(String name) {
		this.name = name;
	}
}
