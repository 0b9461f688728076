// Stand-in for Minecraft's Text (class_2561), merged with MutableText: a literal with formats and appended texts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_2561 {
    private final String literal;
    public final List<class_124> formats = new ArrayList<>();
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String literal) { this.literal = literal; }
    public static class_2561 method_43470(String literal) { return new class_2561(literal); }
    public class_2561 method_27692(class_124 format) { formats.add(format); return this; }
    public class_2561 method_27695(class_124... formats) { this.formats.addAll(List.of(formats)); return this; }
    public class_2561 method_10852(class_2561 text) { siblings.add(text); return this; }

    /** Host side: this literal and every appended text's, in order. */
    public String getString() {
        StringBuilder string = new StringBuilder(literal);
        siblings.forEach(text -> string.append(text.getString()));
        return string.toString();
    }

    @Override public String toString() { return getString(); }
}
