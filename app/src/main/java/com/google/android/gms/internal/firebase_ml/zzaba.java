/*
 * Defines a family of message classes that nest inside one another: zzl holds a list of zzm, each
 * zzm holds a zzf plus lists of zzj and zzaba.zza, zzaba.zza holds a zzf and a zzk, and zzk
 * gathers zzh, zzc, zze and three zzd references. Every class follows the same pattern: a private
 * constructor sets field defaults, a static block builds one default instance and registers it
 * with zzxh.zza(Class, instance), a builder seeded from that instance, and a dispatch method that
 * hands out new instances, builders, a schema array, the default instance or a lazily built
 * parser.
 */
package com.google.android.gms.internal.firebase_ml;

/* Lite message types; each zza(int, Object, Object) answers the message operation selected through zzabc.zzi. */
public final class zzaba {

  /**
   * Carries two booleans and an int with no constructor defaults, so the default instance zzcwe
   * has both flags false and zzj zero; zzh refers to one of these through zzcxk.
   */
  public static final class zzb extends zzxh<zzaba.zzb, zzaba.zzb.zza> implements zzyu {
    private int zzj;
    private boolean zzcwc;
    private boolean zzcwd;

    /**
     * The builder is seeded from the shared default instance zzcwe, and its private constructor
     * leaves dispatch case 2 as the way to obtain one.
     */
    public static final class zza extends zzxh.zzb<zzaba.zzb, zzaba.zzb.zza> implements zzyu {
      private zza() {
        super(zzaba.zzb.zzcwe);
      }
    }

    private zzb() {
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      // The incoming method value is shifted to a zero-based index into zzabc.zzi, and the value
      // found there picks the case; a method of 0 or one past the array's length throws
      // ArrayIndexOutOfBoundsException before the switch, while a looked-up value outside 1 to 7
      // falls through to the UnsupportedOperationException below.
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzaba.zzb();
        case 2:
          return new zzaba.zzb.zza();
        case 3:
          // Three entries go to zzxh.zza together with the default instance and a string, and
          // whatever zzxh.zza builds is returned unchanged to the caller.
          Object[] objectArray = new Object[]{"", "", ""};
          return zzxh.zza(zzcwe, "", objectArray);
        case 4:
          return zzcwe;
        case 5:
          // Double-checked lazy creation: the volatile field is read once without locking, and
          // only a null result enters the synchronized block, so after the first call every caller
          // skips the lock.
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzaba.zzb.class;
            // The field is read again under the class lock because another thread may have
            // published a parser between the first read and acquiring the lock; without this
            // second check two parsers could be built and one of them overwritten.
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcwe);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          // Case 6 answers the constant byte 1 no matter what the fields hold.
          return (byte) 1;
        case 7:
          // Case 7 ignores both arguments and returns null.
          return null;
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Volatile so a thread that sees a non-null parser also sees it fully constructed, which the
     * unlocked first read in case 5 relies on.
     */
    private static volatile zzzf<zzaba.zzb> zzh;

    private static final zzaba.zzb zzcwe;

    static {
      // The default instance must exist before any builder is made, because every builder
      // constructor passes it to super; the static block creates it first and then registers it
      // with zzxh.zza under this class.
      zzcwe = new zzaba.zzb();
      zzxh.zza(zzaba.zzb.class, zzcwe);
    }
  }

  /**
   * Aggregates one zzh, one zzc, one zze, three separate zzd references, a boolean and two ints;
   * nothing is set in the constructor, so the default instance zzcyr has every nested reference
   * null and the numbers at zero.
   */
  public static final class zzk extends zzxh<zzk, zzk.zza> implements zzyu {
    private zzh zzcyk;
    private zzaba.zzc zzcyl;
    private zzaba.zzd zzcyn;
    private zzaba.zzd zzcyo;
    private zzaba.zzd zzcyp;
    private zzaba.zze zzcym;
    private boolean zzcyq;
    private int zzcyj;
    private int zzj;

    public static final class zza extends zzxh.zzb<zzk, zzk.zza> implements zzyu {
      private zza() {
        super(zzk.zzcyr);
      }
    }

    private zzk() {
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzk();
        case 2:
          return new zzk.zza();
        case 3:
          // Ten entries, the third being the value returned by zzabd.zzf(); the rest are empty
          // strings.
          Object[] objectArray = new Object[]{"", "", zzabd.zzf(), "", "", "", "", "", "", ""};
          return zzxh.zza(zzcyr, "", objectArray);
        case 4:
          return zzcyr;
        case 5:
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzk.class;
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                // The parser is constructed around the default instance zzcyr, the same object
                // returned in case 4.
                parser2 = new zzxh.zza(zzcyr);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    private static volatile zzzf<zzk> zzh;

    private static final zzk zzcyr;

    static {
      zzcyr = new zzk();
      zzxh.zza(zzk.class, zzcyr);
    }
  }

  /**
   * Three counters beside zzj; zzk keeps three independent zzd fields, so one default or builder
   * change to this class affects all three slots.
   */
  public static final class zzd extends zzxh<zzaba.zzd, zzaba.zzd.zza> implements zzyu {
    private int zzcwt;
    private int zzcwu;
    private int zzcwv;
    private int zzj;

    public static final class zza extends zzxh.zzb<zzaba.zzd, zzaba.zzd.zza> implements zzyu {
      private zza() {
        super(zzaba.zzd.zzcww);
      }
    }

    private zzd() {
      // Every new zzd, including the default instance zzcww and each one made by case 1, starts
      // with zzcwu at 100 while zzcwt and zzcwv stay 0.
      this.zzcwu = 100;
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzaba.zzd();
        case 2:
          return new zzaba.zzd.zza();
        case 3:
          // Five entries, with the value of zzabn.zzf() in the third position.
          Object[] objectArray = new Object[]{"", "", zzabn.zzf(), "", ""};
          return zzxh.zza(zzcww, "", objectArray);
        case 4:
          return zzcww;
        case 5:
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzaba.zzd.class;
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcww);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    private static volatile zzzf<zzaba.zzd> zzh;

    private static final zzaba.zzd zzcww;

    static {
      // Because this runs new zzd(), the registered default also carries zzcwu = 100 rather than
      // 0.
      zzcww = new zzaba.zzd();
      zzxh.zza(zzaba.zzd.class, zzcww);
    }
  }

  /**
   * The smallest message here: one int besides zzj, both zero in the default instance zzcwy,
   * referenced from zzk through zzcym.
   */
  public static final class zze extends zzxh<zzaba.zze, zzaba.zze.zza> implements zzyu {
    private int zzcwx;
    private int zzj;

    public static final class zza extends zzxh.zzb<zzaba.zze, zzaba.zze.zza> implements zzyu {
      private zza() {
        super(zzaba.zze.zzcwy);
      }
    }

    private zze() {
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzaba.zze();
        case 2:
          return new zzaba.zze.zza();
        case 3:
          // Only two entries are needed for this class's two int fields.
          Object[] objectArray = new Object[]{"", ""};
          return zzxh.zza(zzcwy, "", objectArray);
        case 4:
          return zzcwy;
        case 5:
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzaba.zze.class;
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcwy);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    private static volatile zzzf<zzaba.zze> zzh;

    private static final zzaba.zze zzcwy;

    static {
      zzcwy = new zzaba.zze();
      zzxh.zza(zzaba.zze.class, zzcwy);
    }
  }

  /**
   * Holds two booleans and an int; unlike the zero defaults elsewhere, zzcwk begins true, while
   * zzcwj stays false and zzcwl zero.
   */
  public static final class zzc extends zzxh<zzaba.zzc, zzaba.zzc.zza> implements zzyu {
    private boolean zzcwj;
    private int zzcwl;
    private boolean zzcwk;
    private int zzj;

    public static final class zza extends zzxh.zzb<zzaba.zzc, zzaba.zzc.zza> implements zzyu {
      private zza() {
        super(zzaba.zzc.zzcwm);
      }
    }

    private zzc() {
      // This assignment runs for the default instance zzcwm as well, so a fresh zzc reads zzcwk as
      // true until changed.
      this.zzcwk = true;
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzaba.zzc();
        case 2:
          return new zzaba.zzc.zza();
        case 3:
          // The value of zzabj.zzf() sits last among the five entries.
          Object[] objectArray = new Object[]{"", "", "", "", zzabj.zzf()};
          return zzxh.zza(zzcwm, "", objectArray);
        case 4:
          return zzcwm;
        case 5:
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzaba.zzc.class;
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcwm);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    private static volatile zzzf<zzaba.zzc> zzh;

    private static final zzaba.zzc zzcwm;

    static {
      zzcwm = new zzaba.zzc();
      zzxh.zza(zzaba.zzc.class, zzcwm);
    }
  }

  /**
   * Combines three strings, three ints, a boolean and a nested zzb in zzcxk; zzk refers to one of
   * these through zzcyk.
   */
  public static final class zzh extends zzxh<zzh, zzh.zza> implements zzyu {
    private int zzj;
    private int zzcxi;
    private String zzcxf;
    private String zzcxg;
    private int zzcxj;
    private String zzcxh;
    private int zzcxm;
    private zzaba.zzb zzcxk;
    private boolean zzcxl;

    public static final class zza extends zzxh.zzb<zzh, zzh.zza> implements zzyu {
      private zza() {
        super(zzh.zzcxn);
      }
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzh();
        case 2:
          return new zzh.zza();
        case 3:
          // Eleven entries, with zzabp.zzf() sixth and zzabt.zzf() last; the rest are empty
          // strings.
          Object[] objectArray = new Object[]{"", "", "", "", "", zzabp.zzf(), "", "", "", "", zzabt.zzf()};
          return zzxh.zza(zzcxn, "", objectArray);
        case 4:
          return zzcxn;
        case 5:
          // The cached parser lives in zzh_2 here, while the other classes keep theirs in zzh, the
          // same name as this class.
          zzzf parser2 = zzh_2;
          if (parser2 == null) {
            Class clazz = zzh.class;
            synchronized (clazz) {
              parser2 = zzh_2;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcxn);
                zzh_2 = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Plays the same role as the volatile parser cache in the other classes, read unlocked and
     * written once under the class lock.
     */
    private static volatile zzzf<zzh> zzh_2;

    /**
     * All three strings start as empty strings, so a fresh instance or the default zzcxn never
     * holds null in them; zzcxk is left null.
     */
    private zzh() {
      this.zzcxf = "";
      this.zzcxg = "";
      this.zzcxh = "";
    }

    private static final zzh zzcxn;

    static {
      // Static fields initialise in textual order, so zzh_2 is already null when this block builds
      // and registers zzcxn.
      zzcxn = new zzh();
      zzxh.zza(zzh.class, zzcxn);
    }
  }

  /**
   * An int and two strings; zzj stores a list of these in zzcyg.
   */
  public static final class zzi extends zzxh<zzi, zzi.zza> implements zzyu {
    private int zzj;
    private int zzcxo;
    private String zzbcn;
    private String zzbco;

    public static final class zza extends zzxh.zzb<zzi, zzi.zza> implements zzyu {
      private zza() {
        super(zzi.zzcxp);
      }
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzi();
        case 2:
          return new zzi.zza();
        case 3:
          Object[] objectArray = new Object[]{"", "", "", ""};
          return zzxh.zza(zzcxp, "", objectArray);
        case 4:
          return zzcxp;
        case 5:
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzi.class;
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcxp);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    private static volatile zzzf<zzi> zzh;

    /**
     * Both strings begin empty rather than null for every new zzi and for the default zzcxp.
     */
    private zzi() {
      this.zzbcn = "";
      this.zzbco = "";
    }

    private static final zzi zzcxp;

    static {
      zzcxp = new zzi();
      zzxh.zza(zzi.class, zzcxp);
    }
  }

  /**
   * Two strings beside zzj, nested inside zzf through zzcxa.
   */
  public static final class zzg extends zzxh<zzaba.zzg, zzaba.zzg.zza> implements zzyu {
    private int zzj;
    private String zzcxc;
    private String zzcxd;

    public static final class zza extends zzxh.zzb<zzaba.zzg, zzaba.zzg.zza> implements zzyu {
      private zza() {
        super(zzaba.zzg.zzcxe);
      }
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzaba.zzg();
        case 2:
          return new zzaba.zzg.zza();
        case 3:
          Object[] objectArray = new Object[]{"", "", ""};
          return zzxh.zza(zzcxe, "", objectArray);
        case 4:
          return zzcxe;
        case 5:
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzaba.zzg.class;
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcxe);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    private static volatile zzzf<zzaba.zzg> zzh;

    /**
     * zzcxc and zzcxd start empty, so the registered default zzcxe carries empty strings, not
     * null.
     */
    private zzg() {
      this.zzcxc = "";
      this.zzcxd = "";
    }

    private static final zzaba.zzg zzcxe;

    static {
      zzcxe = new zzaba.zzg();
      zzxh.zza(zzaba.zzg.class, zzcxe);
    }
  }

  /**
   * Holds a zzf, a zzk and an int; zzm keeps a list of these in zzcyw, and the builder is named
   * zza_2 because the simple name zza is taken by this class itself.
   */
  public static final class zza extends zzxh<zzaba.zza, zzaba.zza.zza_2> implements zzyu {
    private zzaba.zzf zzcvo;
    private zzk zzcvn;
    private int zzcvm;
    private int zzj;

    /**
     * Seeded from zzcvp, the instance zzxw hands out.
     */
    public static final class zza_2 extends zzxh.zzb<zzaba.zza, zza_2> implements zzyu {
      private zza_2() {
        super(zzaba.zza.zzcvp);
      }
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzaba.zza();
        case 2:
          return new zza_2();
        case 3:
          // The value of zzabh.zzf() sits third among the five entries.
          Object[] objectArray = new Object[]{"", "", zzabh.zzf(), "", ""};
          return zzxh.zza(zzcvp, "", objectArray);
        case 4:
          return zzcvp;
        case 5:
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzaba.zza.class;
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcvp);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    private static volatile zzzf<zzaba.zza> zzh;

    /**
     * Left empty, so object fields start null and the int fields zero.
     */
    private zza() {

    }

    private static final zzaba.zza zzcvp;

    static {
      zzcvp = new zzaba.zza();
      zzxh.zza(zzaba.zza.class, zzcvp);
    }

    /**
     * Returns the single static default instance, so every call yields the same object that case 4
     * returns and the static block registered.
     */
    public static zzaba.zza zzxw() {
      return zzcvp;
    }
  }

  /**
   * Three strings, a boolean, an int and three lists, two of strings and one of zzi; its own int
   * field is named zzj_2 because zzj is this class's name.
   */
  public static final class zzj extends zzxh<zzj, zzj.zza> implements zzyu {
    private int zzj_2;
    private String zzcya;
    private String zzcyc;
    private String zzcye;
    private boolean zzcyd;
    private zzxt<String> zzcyf;
    private zzxt<zzi> zzcyg;
    private zzxt<String> zzcyh;
    private int zzcyb;

    public static final class zza extends zzxh.zzb<zzj, zzj.zza> implements zzyu {
      private zza() {
        super(zzj.zzcyi);
      }
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzj();
        case 2:
          return new zzj.zza();
        case 3:
          // The zzi.class entry matches the element type of the zzcyg list, the one list here that
          // holds messages rather than strings.
          Object[] objectArray = new Object[]{"", "", "", "", "", zzi.class, "", "", "", ""};
          return zzxh.zza(zzcyi, "", objectArray);
        case 4:
          return zzcyi;
        case 5:
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzj.class;
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcyi);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    private static volatile zzzf<zzj> zzh;

    /**
     * Strings start empty and each of the three lists is obtained from zzxh.zzve(), so none of
     * these fields is null on a fresh instance or on the default zzcyi.
     */
    private zzj() {
      this.zzcya = "";
      this.zzcyc = "";
      this.zzcye = "";
      this.zzcyf = zzxh.zzve();
      this.zzcyg = zzxh.zzve();
      this.zzcyh = zzxh.zzve();
    }

    private static final zzj zzcyi;

    static {
      zzcyi = new zzj();
      zzxh.zza(zzj.class, zzcyi);
    }
  }

  /**
   * A string and a nested zzg; both zzaba.zza and zzm hold one of these.
   */
  public static final class zzf extends zzxh<zzaba.zzf, zzaba.zzf.zza> implements zzyu {
    private int zzj;
    private zzaba.zzg zzcxa;
    private String zzcwz;

    public static final class zza extends zzxh.zzb<zzaba.zzf, zzaba.zzf.zza> implements zzyu {
      private zza() {
        super(zzaba.zzf.zzcxb);
      }
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzaba.zzf();
        case 2:
          return new zzaba.zzf.zza();
        case 3:
          Object[] objectArray = new Object[]{"", "", ""};
          return zzxh.zza(zzcxb, "", objectArray);
        case 4:
          return zzcxb;
        case 5:
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzaba.zzf.class;
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcxb);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    private static volatile zzzf<zzaba.zzf> zzh;

    private zzf() {
      // Only the string is given a starting value; zzcxa stays null until set.
      this.zzcwz = "";
    }

    private static final zzaba.zzf zzcxb;

    static {
      zzcxb = new zzaba.zzf();
      zzxh.zza(zzaba.zzf.class, zzcxb);
    }
  }

  /**
   * Pairs one zzf with two lists, one of zzj and one of zzaba.zza; zzl keeps a list of these.
   */
  public static final class zzm extends zzxh<zzm, zzm.zza> implements zzyu {
    private zzaba.zzf zzcyu;
    private zzxt<zzj> zzcyv;
    private zzxt<zzaba.zza> zzcyw;
    private int zzj;

    public static final class zza extends zzxh.zzb<zzm, zzm.zza> implements zzyu {
      private zza() {
        super(zzm.zzcyx);
      }
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzm();
        case 2:
          return new zzm.zza();
        case 3:
          // The two class literals follow the order of the list fields, zzj for zzcyv first and
          // zzaba.zza for zzcyw second.
          Object[] objectArray = new Object[]{"", "", "", zzj.class, "", zzaba.zza.class};
          return zzxh.zza(zzcyx, "", objectArray);
        case 4:
          return zzcyx;
        case 5:
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzm.class;
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcyx);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    private static volatile zzzf<zzm> zzh;

    /**
     * Both lists come from zzxh.zzve() so the default instance zzcyx has non-null lists, while
     * zzcyu starts null.
     */
    private zzm() {
      this.zzcyv = zzxh.zzve();
      this.zzcyw = zzxh.zzve();
    }

    private static final zzm zzcyx;

    static {
      zzcyx = new zzm();
      zzxh.zza(zzm.class, zzcyx);
    }
  }

  /**
   * The outermost container here: its only field is a list of zzm, and through it all the other
   * message classes can be reached.
   */
  public static final class zzl extends zzxh<zzl, zzl.zza> implements zzyu {
    private zzxt<zzm> zzcys;

    public static final class zza extends zzxh.zzb<zzl, zzl.zza> implements zzyu {
      private zza() {
        super(zzl.zzcyt);
      }
    }

    @Override
    protected final Object zza(int method, Object arg1, Object arg2) {
      switch (zzabc.zzi[method - 1]) {
        case 1:
          return new zzl();
        case 2:
          return new zzl.zza();
        case 3:
          // One empty string and the zzm class literal, matching the element type of zzcys.
          Object[] objectArray = new Object[]{"", zzm.class};
          return zzxh.zza(zzcyt, "", objectArray);
        case 4:
          return zzcyt;
        case 5:
          zzzf parser2 = zzh;
          if (parser2 == null) {
            Class clazz = zzl.class;
            synchronized (clazz) {
              parser2 = zzh;
              if (parser2 == null) {
                parser2 = new zzxh.zza(zzcyt);
                zzh = parser2;
              }
            }
          }
          return parser2;
        case 6:
          return (byte) 1;
        case 7:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    private static volatile zzzf<zzl> zzh;

    private zzl() {
      // The list is filled from zzxh.zzve(), so even the default zzcyt has a non-null list to
      // read.
      this.zzcys = zzxh.zzve();
    }

    private static final zzl zzcyt;

    static {
      // Registers zzcyt under zzl.class, after which builders and parsers for this class can be
      // seeded from it.
      zzcyt = new zzl();
      zzxh.zza(zzl.class, zzcyt);
    }
  }

}
