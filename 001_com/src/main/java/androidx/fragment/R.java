package androidx.fragment;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fragment_fast_out_extra_slow_in = 0x7f01001f;

    private anim() {}
  }

  public static final class animator {
    public static final int fragment_close_enter = 0x7f020003;

    public static final int fragment_close_exit = 0x7f020004;

    public static final int fragment_fade_enter = 0x7f020005;

    public static final int fragment_fade_exit = 0x7f020006;

    public static final int fragment_open_enter = 0x7f020007;

    public static final int fragment_open_exit = 0x7f020008;

    private animator() {}
  }

  public static final class id {
    public static final int fragment_container_view_tag = 0x7f0800d8;

    public static final int special_effects_controller_view_tag = 0x7f0801cd;

    public static final int visible_removing_fragment_view_tag = 0x7f08025b;

    private id() {}
  }

  public static final class styleable {
    public static final int FragmentContainerView_android_name = 0x00000000;

    public static final int FragmentContainerView_android_tag = 0x00000001;

    public static final int Fragment_android_id = 0x00000001;

    public static final int Fragment_android_name = 0x00000000;

    public static final int Fragment_android_tag = 0x00000002;

    public static final int[] Fragment = {
      0x01010003, 0x010100d0, 0x010100d1
    };

    public static final int[] FragmentContainerView = {
      0x01010003, 0x010100d1
    };

    private styleable() {}
  }
}
