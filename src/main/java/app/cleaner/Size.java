/*
 * Mutable pair of width and height. empty() always returns one shared 0 by 0 instance, so callers
 * must not change its fields.
 */
package app.cleaner;

    public class Size {
        public int width;
        public int height = 0;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * The holder class is loaded on the first empty() call, and JVM class initialization runs
         * once, so every thread sees the same EMPTY.
         */
        public static class EmptySizeHolder {
            public static final Size EMPTY = new Size(0, 0);
        }

        public static Size empty() {
            return EmptySizeHolder.EMPTY;
        }

        public int getHeight() {
            return this.height;
        }
    }
