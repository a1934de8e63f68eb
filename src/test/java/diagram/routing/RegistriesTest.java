/*
 * Tests two name-keyed registries obtained from static getters: RealizerRegistry from GraphNode,
 * which maps config names to maps of processors keyed by class, and SessionRegistry from
 * RouterHost, which maps session names to maps of bindings keyed by class. Applying a name to a
 * node or host runs the stored processor or router on it and repaints its view component, and
 * CountingView counts those repaints. The tests check lookups, the repeated-use rules and which
 * maps registration refuses.
 */
package diagram.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RegistriesTest {
	/** A view component that counts its repaints. */
	static class CountingView extends Component {
		/**
		 * Counts calls to repaint(); the tests compare it with how many times a config or session
		 * was really applied.
		 */
		int repaints;

		public void repaint() {
			repaints++;
		}
	}

	@Test
	void namedConfigConfiguresAndRepaintsTheNodeOnce() {
		RealizerRegistry registry = GraphNode.getRegistry();
		CountingView view = new CountingView();
		GraphNode node = new GraphNode(view);
		List configured = new ArrayList();
		D6 d6 = new D6() {
		};
		Map processors = registry.newConfigMap();
		processors.put(D6.class, d6);
		// De is given a method reference, so applying the config adds the node to configured.
		processors.put(De.class, (De) configured::add);
		registry.addConfig("outlined", processors);

		assertSame(d6, registry.getConfigValue("outlined", D6.class));
		// A name with no entry for the asked class, or an unknown name, gives null.
		assertNull(registry.getConfigValue("outlined", NI.class));
		assertNull(registry.getConfigValue("missing", D6.class));

		registry.setConfig(node, "outlined");
		// Applying the same name again changes nothing: no second configure and no second repaint.
		registry.setConfig(node, "outlined");
		assertEquals(List.of(node), configured);
		assertEquals(1, view.repaints);

		// Registering the name again makes the next setConfig with that name apply once more,
		// although the node already had it.
		registry.addConfig("outlined", processors);
		registry.setConfig(node, "outlined");
		assertEquals(2, view.repaints);

		// The static form with an explicit map applies on every call, registered name or not, so
		// each call adds one repaint and one configured entry, for 4 of each in total.
		RealizerRegistry.setConfig(node, "unregistered", processors);
		RealizerRegistry.setConfig(node, "unregistered", processors);
		assertEquals(4, view.repaints);
		assertEquals(4, configured.size());
	}

	@Test
	void configNamesFollowAddAndRemove() {
		RealizerRegistry registry = GraphNode.getRegistry();
		GraphNode node = new GraphNode(new CountingView());
		registry.addConfig("plain", registry.newConfigMap());

		assertTrue(registry.getConfigNames().contains("plain"));
		// Callers get the name set read-only; changes go through addConfig and removeConfig.
		assertThrows(UnsupportedOperationException.class, () -> registry.getConfigNames().remove("plain"));
		registry.removeConfig("plain");
		assertFalse(registry.getConfigNames().contains("plain"));
		assertThrows(IllegalArgumentException.class, () -> registry.setConfig(node, "plain"));
		// DEFAULT is refused too, with the same exception as a removed name.
		assertThrows(IllegalArgumentException.class, () -> registry.setConfig(node, "DEFAULT"));
	}

	@Test
	void sessionAttachesItsRouterAndRepaintsTheHostOnce() {
		SessionRegistry registry = RouterHost.getSessionRegistry();
		CountingView view = new CountingView();
		RouterHost host = new RouterHost(view);
		List attached = new ArrayList();
		// The Router put here records each host it is attached to.
		Map bindings = registry.defaultBindings();
		bindings.put(Router.class, (Router) attached::add);
		registry.register("orthogonal", bindings);

		assertSame(bindings.get(Router.class), registry.lookup("orthogonal", Router.class));
		// The BendHandler comes from the default bindings and lookup returns that same instance;
		// Grid is not among them, so it gives null.
		assertSame(bindings.get(BendHandler.class), registry.lookup("orthogonal", BendHandler.class));
		assertNull(registry.lookup("orthogonal", Grid.class));
		assertNull(registry.lookup("missing", Router.class));

		registry.use(host, "orthogonal");
		// Using the same session again neither reattaches the router nor repaints.
		registry.use(host, "orthogonal");
		assertEquals(List.of(host), attached);
		assertEquals(1, view.repaints);

		registry.register("bare", registry.defaultBindings());
		// Switching to a session built from defaults repaints the host but does not call the
		// recording router, which only orthogonal holds.
		registry.use(host, "bare");
		assertEquals(1, attached.size());
		assertEquals(2, view.repaints);
		assertThrows(IllegalArgumentException.class, () -> registry.use(host, "missing"));
	}

	@Test
	void sessionWithoutPathCalculatorOrBendHandlerIsRefused() {
		SessionRegistry registry = RouterHost.getSessionRegistry();
		Map noCalculator = registry.defaultBindings();
		noCalculator.remove(PathCalculator.class);
		Map noBendHandler = registry.defaultBindings();
		noBendHandler.remove(BendHandler.class);

		// Registration needs both a PathCalculator and a BendHandler binding; a map lacking either
		// is refused and its name is never added.
		assertThrows(IllegalArgumentException.class, () -> registry.register("refused", noCalculator));
		assertThrows(IllegalArgumentException.class, () -> registry.register("refused", noBendHandler));
		assertFalse(registry.getSessionNames().contains("refused"));

		registry.register("kept", registry.defaultBindings());
		assertTrue(registry.getSessionNames().contains("kept"));
		registry.remove("kept");
		assertFalse(registry.getSessionNames().contains("kept"));
	}
}
