// Stand-in for the vehicle-key SDK's Plop.
package com.solraria.kaas.logging;

public final class Plop {
    public enum Level { VERBOSE, DEBUG, INFO }

    public static class Tree {
        private final Level level;
        private final Logger logger;

        public Tree(Level level, Logger logger) {
            this.level = level;
            this.logger = logger;
        }
    }

    private static volatile Tree tree;

    private Plop() {
    }

    public static void plant(Tree planted) {
        tree = planted;
    }

    public static void log(Level level, String tag, String message) {
        Tree planted = tree;
        if (planted == null || level.compareTo(planted.level) < 0) {
            return;
        }
        switch (level) {
            case VERBOSE:
                planted.logger.v(tag, "%s", message);
                break;
            case DEBUG:
                planted.logger.d(tag, "%s", message);
                break;
            default:
                planted.logger.i(tag, "%s", message);
                break;
        }
    }
}
