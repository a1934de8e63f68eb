/*
 * Keeps named node configurations and assigns them to GraphNode instances by name. Each
 * configuration is built from a map that keys objects by their class. addConfig builds a
 * RealizerConfig from such a map and stores it under the name. getConfigValue reads one slot back
 * by class. setConfig swaps a node's configuration and then refreshes the node.
 */
package diagram.routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerRegistry {
	/**
	 * This is not stored in configs, so its name is absent from getConfigNames, and
	 * getConfig("DEFAULT") throws unless a config with that name is added.
	 */
	private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
	
	// Maps configuration names to configurations.
	Map configs = new HashMap();
	/**
	 * A read-only live view of the keys: later addConfig and removeConfig calls show up in it, and
	 * callers cannot change the map through it.
	 */
	Set configNames = Collections.unmodifiableSet(this.configs.keySet());
	
	RealizerRegistry() {
	}
	
	/**
	 * Callers fill this with class-to-object entries, such as De.class mapped to a De instance,
	 * and pass it to addConfig.
	 */
	public Map newConfigMap() {
		return new HashMap();
	}
	
	/**
	 * An existing config with the same name is replaced, but nodes that already hold the old
	 * object keep it until setConfig is called again.
	 */
	public void addConfig(String name, Map m) {
		RealizerConfig c = createConfig(name, m);
		this.configs.put(name, c);
	}
	
	/**
	 * Returns null both for an unknown name and for a class that is not one of the slots. lx.class
	 * reads the userData slot.
	 */
	public Object getConfigValue(String configName, Class procClass) {
		RealizerConfig config = (RealizerConfig)this.configs.get(configName);
		if (config == null) {
			return null;
		} else if (procClass == D6.class)
			return config.d6;
		else if (procClass == NI.class)
			return config.ni;
		else if (procClass == RN.class)
			return config.rn;
		else if (procClass == oG.class)
			return config.og;
		else if (procClass == nL.class)
			return config.nl;
		else if (procClass == UA.class)
			return config.ua;
		else if (procClass == lx.class)
			return config.userData;
		else if (procClass == nH.class)
			return config.nh;
		else if (procClass == D.class)
			return config.d;
		else if (procClass == nN.class)
			return config.nn;
		else if (procClass == Nj.class)
			return config.nj;
		else if (procClass == R.l.R.a.class)
			return config.ra;
		else if (procClass == ln.class)
			return config.ln;
		else if (procClass == De.class)
			return config.de;
		else if (procClass == Do.class)
			return config.dO;
		else if (procClass == Us.class)
			return config.us;
		else if (procClass == Ne.class)
			return config.ne;
		else
			return null;
	}
	
	RealizerConfig getDefaultConfig() {
		return this.defaultConfig;
	}
	RealizerConfig getConfig(String configName) {
		RealizerConfig config = (RealizerConfig)this.configs.get(configName);
		
		// Unlike getConfigValue, a missing name is an error here, so setConfig fails before it
		// touches the node.
		if (config == null)
			throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
		else
			return config;
	}
	
	public void setConfig(GraphNode realizer, String configName) {
		RealizerConfig rc = getConfig(configName);
		
		// This is an identity check, so assigning a node the config it already has skips the
		// refresh.
		if (realizer.config != rc) {
			realizer.config = rc;
			refreshNode(realizer);
		}
	}
	
	public Set getConfigNames() {
		return this.configNames;
	}

	public void removeConfig(String configName) {
		this.configs.remove(configName);
	}

	/**
	 * If the De slot is set, it configures the node first, before the node's state is reset and
	 * its view refreshed.
	 */
	static void refreshNode(GraphNode realizer) {
		final De de = realizer.config.de;
		if (de != null)
			de.configure(realizer);
		realizer.resetState();
		realizer.refreshView();
	}

	/**
	 * The config built here is not put into the registry map, so it has no entry in
	 * getConfigNames.
	 */
	static void setConfig(GraphNode realizer, String newConfig, Map configs) {
		realizer.config = createConfig(newConfig, configs);
		refreshNode(realizer);
	}

	/**
	 * A class absent from the map leaves its slot null, and a value whose type does not match its
	 * key makes the cast throw ClassCastException.
	 */
	private static RealizerConfig createConfig(String name, Map procClassToProc) {
		RealizerConfig c = new RealizerConfig(name);
		
		c.d6 = (D6)procClassToProc.get(D6.class);
		
		c.ni = (NI)procClassToProc.get(NI.class);
		c.rn = (RN)procClassToProc.get(RN.class);
		c.og = (oG)procClassToProc.get(oG.class);
		c.nl = (nL)procClassToProc.get(nL.class);
		c.ua = (UA)procClassToProc.get(UA.class);
		
		c.userData = (lx)procClassToProc.get(lx.class);
		c.nh = (nH)procClassToProc.get(nH.class);
		c.d = (D)procClassToProc.get(D.class);
		c.nn = (nN)procClassToProc.get(nN.class);
		c.nj = (Nj)procClassToProc.get(Nj.class);
		c.ra = (R.l.R.a)procClassToProc.get(R.l.R.a.class);
		c.ln = (ln)procClassToProc.get(ln.class);
		c.de = (De)procClassToProc.get(De.class);
		c.dO = (Do)procClassToProc.get(Do.class);
				
		c.us = (Us)procClassToProc.get(Us.class);
		c.ne = (Ne)procClassToProc.get(Ne.class);
		
		return c;
	}
}
