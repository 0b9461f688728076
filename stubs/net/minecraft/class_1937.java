// Stand-in for Minecraft's World (class_1937): time, a block per position, entities, sky, light and ray casts.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public long time;
    public final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2246> blocks = new HashMap<>();

    public class_1937(boolean client) { field_9236 = client; }

    /** Host side: one game tick; time advances, then every player ticks. */
    public void tick() {
        time++;
        method_8390(class_1657.class, null, player -> true).forEach(class_1657::method_5773);
    }

    public long method_8510() { return time; }
    public class_2246 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124); }
    public boolean method_8652(class_2338 pos, class_2246 state, int flags) { blocks.put(pos, state); return true; }
    public boolean method_8501(class_2338 pos, class_2246 state) { return method_8652(pos, state, 3); }

    /** The entities of that class inside the box (anywhere for a null box) that pass the filter. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> (box == null || box.contains(entity.method_19538())) && filter.test(entity)).toList();
    }

    public boolean method_8311(class_2338 pos) {
        return blocks.entrySet().stream().noneMatch(block -> !block.getValue().method_26215()
                && block.getKey().x() == pos.x() && block.getKey().z() == pos.z() && block.getKey().y() > pos.y());
    }

    /** 15 under open sky; else 15 less the distance to the nearest light block; else 0. */
    public int method_22339(class_2338 pos) {
        if (method_8311(pos)) return 15;
        return blocks.entrySet().stream().filter(block -> block.getValue() == class_2246.field_31037)
                .mapToInt(block -> 15 - Math.abs(block.getKey().x() - pos.x()) - Math.abs(block.getKey().y() - pos.y()) - Math.abs(block.getKey().z() - pos.z()))
                .filter(level -> level > 0).max().orElse(0);
    }

    /** The first block along the segment that is neither air nor water, with the face it was entered through. */
    public class_239 method_17742(class_3959 context) {
        class_243 delta = context.end().method_1020(context.start());
        int steps = (int) Math.ceil(delta.method_1033() * 64);
        class_2338 previous = null;
        for (int i = 0; i <= steps; i++) {
            class_243 point = context.start().method_1019(delta.method_1021((double) i / steps));
            class_2338 pos = class_2338.at(point.field_1352, point.field_1351, point.field_1350);
            class_2246 block = method_8320(pos);
            if (previous != null && !block.method_26215() && !block.method_27852(class_2246.field_10382)) {
                return new class_3965(pos, previous.method_10069(-pos.x(), -pos.y(), -pos.z()));
            }
            previous = pos;
        }
        return new class_239(class_239.class_240.field_1333);
    }

    /** Merged with DamageSources: the world hands out its damage sources. */
    public class_1937 method_48963() { return this; }
    public class_1282 method_48818(class_1657 attacker) { return new class_1282(attacker); }
}
