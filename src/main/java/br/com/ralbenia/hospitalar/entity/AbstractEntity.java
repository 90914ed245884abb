/*
 * Common response envelope for the types that extend it: a message, a debug message, an integer
 * result code, optional alert data in banner, full-screen or bottom-sheet form, and optional
 * navigation data holding a modal with a list of options. Every nested part, including each
 * Navigation target, implements Serializable, so a whole response can be serialized in one piece.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("CanBeFinal")
public abstract class AbstractEntity implements Serializable {
    public String Message;
    public String DebugMessage;
    public int Result;
    public AlertData AlertData;
    public NavigationData NavigationData;

    public static class AlertData implements Serializable{

        public int presentationType;
        public BannerData bannerData;
        public FullScreenData fullScreenData;
        public BottomSheetData bottomSheetData;

        public static class BannerData implements Serializable{

            public String color;
            public int icon;
            public String title;
            public String message;
            public boolean dissmissable;
            public Navigation navigation;
        }

        /**
         * Unlike BannerData this class is non-static, as are BottomSheetData, NavigationData and
         * Navigation, so each instance can only be created with an enclosing instance and keeps a
         * reference to it.
         */
        public class FullScreenData implements Serializable{

            public int image;
            public String title;
            public String message;
            public String okTitle;
            public Navigation navigation;
        }

        public class BottomSheetData implements Serializable{

            public String title;
            public String message;
            public String okTitle;
            public Navigation navigation;
        }
    }

    public class NavigationData implements Serializable{

        public ModalData modalData;

        public class ModalData implements Serializable{

            public String title;
            public String message;
            public List<Options> options;

            public class Options implements Serializable{

                public String text;
                public Navigation navigation;
            }
        }
    }

    public class Navigation implements Serializable{

        public String name;
        public String navId;
        public int id;
    }
}
