package app.config;

public class LogFlags {
        static public int NONE = 0;
        static public int FLAG_ONE = 0x01;
        static public int FLAG_TWO = 0x02;
        /**
         * Both single flags combined, which gives 0x03.
         */
        static public int FLAG_BOTH = FLAG_ONE | FLAG_TWO;
}
