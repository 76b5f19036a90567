/*
 * Validates a list of components by building a graph from the interfaces each provides and depends
 * on, then checking that graph for cycles. First, each provided interface is keyed together with a
 * flag for type != 0 and mapped to the nodes that provide it. Second, each dependency with
 * injection 0 links the dependent node to every provider of its key, in both directions. Third,
 * nodes are peeled off, starting from those that no other node depends on. If fewer nodes are
 * peeled than there are components, a DependencyCycleException lists the components still left.
 */
package app.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class DependencyGraphChecker {
    public static void checkDependencyGraph(ArrayList arrayList) {
        HashMap map = new HashMap(arrayList.size());
        int size = arrayList.size();
        int visited = 0;
        for (int position = 0; position < size; position++) {
            components.Component component = (components.Component) arrayList.get(position);
            components.ComponentNode node = new components.ComponentNode(component);
            for (components.Qualified qualified : (Set<components.Qualified>) component.providedInterfaces) {
                // Because the flag is part of the key, type-0 and non-zero components that provide
                // the same interface land under separate keys.
                components.ProvidedKey key = new components.ProvidedKey(qualified, component.type != 0);
                if (!map.containsKey(key)) {
                    map.put(key, new HashSet());
                }
                Set set = (Set) map.get(key);
                // A key with the flag set collects any number of providers; a key without it
                // allows only one, so a second type-0 provider throws.
                if (set.isEmpty() || component.type != 0) {
                    set.add(node);
                } else {
                    throw new IllegalArgumentException("Multiple components provide " + qualified + ".");
                }
            }
        }
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            for (components.ComponentNode node : (Set<components.ComponentNode>) it.next()) {
                for (components.Dependency dependency : (Set<components.Dependency>) node.component.dependencies) {
                    if (dependency.injection == 0) {
                        // The lookup flag comes from dependency.type == 2, and a dependency with
                        // no provider is skipped rather than reported.
                        Set providers = (Set) map.get(new components.ProvidedKey(dependency.anInterface, dependency.type == 2));
                        if (providers != null) {
                            for (components.ComponentNode provider : (Set<components.ComponentNode>) providers) {
                                node.dependencies.add(provider);
                                provider.dependents.add(node);
                            }
                        }
                    }
                }
            }
        }
        HashSet allNodes = new HashSet();
        Iterator setIterator = map.values().iterator();
        while (setIterator.hasNext()) {
            allNodes.addAll((Set) setIterator.next());
        }
        HashSet roots = new HashSet();
        Iterator nodeIterator = allNodes.iterator();
        while (nodeIterator.hasNext()) {
            components.ComponentNode node = (components.ComponentNode) nodeIterator.next();
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        // Remove roots one by one; nodes left over afterwards are part of a cycle.
        while (!roots.isEmpty()) {
            components.ComponentNode root = (components.ComponentNode) roots.iterator().next();
            roots.remove(root);
            visited++;
            for (components.ComponentNode dependencyNode : (Set<components.ComponentNode>) root.dependencies) {
                dependencyNode.dependents.remove(root);
                if (dependencyNode.dependents.isEmpty()) {
                    roots.add(dependencyNode);
                }
            }
        }
        if (visited == arrayList.size()) {
            return;
        }
        ArrayList cycle = new ArrayList();
        Iterator cycleIterator = allNodes.iterator();
        while (cycleIterator.hasNext()) {
            components.ComponentNode node = (components.ComponentNode) cycleIterator.next();
            // A reported node is one that is still depended on and also depends on something; for
            // example, A needing B and B needing A leaves both unpeeled, and both are listed.
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cycle.add(node.component);
            }
        }
        throw new components.DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
    }
}
