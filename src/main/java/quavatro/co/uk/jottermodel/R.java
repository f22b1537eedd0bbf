package quavatro.co.uk.jottermodel;

public final class R {
    public static final class attr {
        public static final int layoutManager = 0x7f010163;
        public static final int reverseLayout = 0x7f010165;
        public static final int spanCount = 0x7f010164;
        public static final int stackFromEnd = 0x7f010166;
    }
    public static final class string {
        public static final int app_name = 0x7f08004e;
    }
    public static final class id {
        public static final int dataBinding = 0x7f0f0005;
        public static final int item_touch_helper_previous_elevation = 0x7f0f0007;
        public static final int onAttachStateChangeListener = 0x7f0f0008;
        public static final int onDateChanged = 0x7f0f0009;
        public static final int textWatcher = 0x7f0f000e;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0a00c2;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0a00c3;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0a00c4;
    }
    public static final class styleable {
        public static final int RecyclerView_android_descendantFocusability = 0x00000001;
        public static final int RecyclerView_android_orientation = 0x00000000;
        public static final int RecyclerView_layoutManager = 0x00000002;
        public static final int RecyclerView_reverseLayout = 0x00000004;
        public static final int RecyclerView_spanCount = 0x00000003;
        public static final int RecyclerView_stackFromEnd = 0x00000005;
        public static final int[] RecyclerView = {
                0x010100c4, 0x010100f1, 0x7f010163, 0x7f010164,
                0x7f010165, 0x7f010166
        };
    }
}
