// Stand-in for Fabric API's ItemGroupEvents: listeners that add entries to a creative tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, Event> events = new HashMap<>();

    public static Event modifyEntriesEvent(class_5321<?> tab) { return events.computeIfAbsent(tab, key -> new Event()); }

    /** Host side: the tab's entries, as its listeners add them. */
    public static List<class_1792> entries(class_5321<?> tab) {
        Entries entries = new Entries();
        modifyEntriesEvent(tab).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.items;
    }

    public interface ModifyEntries { void modifyEntries(Entries entries); }

    public static final class Event {
        private final List<ModifyEntries> listeners = new ArrayList<>();
        /**
         * Plain list with no invoker; Fabric's Event also offers invoker() and phases.
         */
        public void register(ModifyEntries listener) { listeners.add(listener); }
    }

    public static final class Entries {
        private final List<class_1792> items = new ArrayList<>();
        public void method_45421(class_1792 item) { items.add(item); }
    }
}
