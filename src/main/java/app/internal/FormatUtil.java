/*
 * String helpers: an equality and toString pair for pointer ids, and a tolerant formatter that
 * fills %s placeholders in order and survives an argument whose toString throws.
 */
package app.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FormatUtil {
    public static final boolean pointerIdEquals(long first, long second) {
        return first == second;
    }

    public static String pointerIdToString(long value) {
        // For example, 5 gives PointerId(value=5).
        return "PointerId(value=" + value + ')';
    }

    public static String lenientFormat(String template, Object... args) {
        int length = args.length;
        // 16 extra characters are reserved per argument as a size guess; the builder grows if that
        // is not enough.
        StringBuilder builder = new StringBuilder(template.length() + (length * 16));
        int argIndex = 0;
        int templateStart = 0;
        while (argIndex < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                // When no placeholder is left, the remaining arguments go to the bracketed tail,
                // while surplus placeholders stay literal, so ("%s-%s", 1) gives "1-%s".
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(lenientToString(args[argIndex]));
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            // Arguments without a placeholder are appended in brackets.
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            // For example, ("a", 1, 2) gives "a [1, 2]".
            builder.append(']');
        }
        return builder.toString();
    }

    public static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            // On failure it falls back to the class name and identity hash, logs a warning with
            // the exception, and returns text such as <Foo@1b6d3586 threw RuntimeException>.
            String string = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(string), e);
            return "<" + string + " threw " + e.getClass().getName() + ">";
        }
    }
}
