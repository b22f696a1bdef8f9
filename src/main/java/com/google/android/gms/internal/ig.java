package com.google.android.gms.internal;

public final class ig extends du<ig> {
  public String c = null;

  public String d = null;

  public Long e = null;

  private Long f = null;

  public Long g = null;

  public Long h = null;

  private Long i = null;

  private Long j = null;

  private Long k = null;

  private Long l = null;

  private Long m = null;

  public Long n = null;

  private String o = null;

  public Long p = null;

  public Long q = null;

  public Long r = null;

  public Long s = null;

  private Long t = null;

  private Long u = null;

  public Long v = null;

  public Long w = null;

  public Long x = null;

  public String y = null;

  public String z = null;

  public Long A = null;

  public Long B = null;

  public Long C = null;

  public String D = null;

  public Long E = null;

  public Long F = null;

  public Long G = null;

  private lg H = null;

  public Long I = null;

  public Long J = null;

  public Long K = null;

  public Long L = null;

  public Long M = null;

  public Long N = null;

  public String O = null;

  public String P = null;

  public Long S = null;

  public Long T = null;

  public Long U = null;

  private Long V = null;

  private Long W = null;

  public jg Y = null;

  public kg a0 = null;

  public Long c0 = null;

  public Long d0 = null;

  public Long e0 = null;

  public Long f0 = null;

  public Long g0 = null;

  private Long h0 = null;

  private Long i0 = null;

  public String j0 = null;

  public Boolean l0 = null;

  private String m0 = null;

  public Long n0 = null;

  public ng o0 = null;
  public Integer Q;
  public Integer R;
  public Integer X;
  public Integer k0;
  public jg[] Z;
  private Long b0;

  public ig() {
    this.Q = null;
    this.R = null;
    this.b0 = null;
    this.Z = jg.m();
    this.X = null;
    this.k0 = null;
    this.a = -1;
  }

  @Override
  protected final int a()
  {
    int size = super.a();
    if (this.c != null)
      size += bu.t(1, this.c);
    if (this.d != null)
      size += bu.t(2, this.d);
    if (this.e != null)
      size += bu.D(3, this.e.longValue());
    if (this.f != null)
      size += bu.D(4, this.f.longValue());
    if (this.g != null) {
      size += bu.D(5, this.g.longValue());
    }
    if (this.h != null) {
      size += bu.D(6, this.h.longValue());
    }
    if (this.i != null) {
      size += bu.D(7, this.i.longValue());
    }
    if (this.j != null) {
      size += bu.D(8, this.j.longValue());
    }
    if (this.k != null) {
      size += bu.D(9, this.k.longValue());
    }
    if (this.l != null) {
      size += bu.D(10, this.l.longValue());
    }
    if (this.m != null) {
      size += bu.D(11, this.m.longValue());
    }
    if (this.n != null) {
      size += bu.D(12, this.n.longValue());
    }
    if (this.o != null) {
      size += bu.t(13, this.o);
    }
    if (this.p != null) {
      size += bu.D(14, this.p.longValue());
    }
    if (this.q != null) {
      size += bu.D(15, this.q.longValue());
    }
    if (this.r != null) {
      size += bu.D(16, this.r.longValue());
    }
    if (this.s != null) {
      size += bu.D(17, this.s.longValue());
    }
    if (this.t != null) {
      size += bu.D(18, this.t.longValue());
    }
    if (this.u != null) {
      size += bu.D(19, this.u.longValue());
    }
    if (this.v != null) {
      size += bu.D(20, this.v.longValue());
    }
    if (this.i0 != null) {
      size += bu.D(21, this.i0.longValue());
    }
    if (this.w != null) {
      size += bu.D(22, this.w.longValue());
    }
    if (this.x != null) {
      size += bu.D(23, this.x.longValue());
    }
    if (this.j0 != null) {
      size += bu.t(24, this.j0);
    }
    if (this.n0 != null) {
      size += bu.D(25, this.n0.longValue());
    }
    if (this.k0 != null) {
      size += bu.r(26, this.k0.intValue());
    }
    if (this.y != null) {
      size += bu.t(27, this.y);
    }
    if (this.l0 != null) {
      this.l0.booleanValue();
      size += bu.q(28) + 1;
    }
    if (this.z != null) {
      size += bu.t(29, this.z);
    }
    if (this.m0 != null) {
      size += bu.t(30, this.m0);
    }
    if (this.A != null) {
      size += bu.D(31, this.A.longValue());
    }
    if (this.B != null) {
      size += bu.D(32, this.B.longValue());
    }
    if (this.C != null) {
      size += bu.D(33, this.C.longValue());
    }
    if (this.D != null) {
      size += bu.t(34, this.D);
    }
    if (this.E != null) {
      size += bu.D(35, this.E.longValue());
    }
    if (this.F != null) {
      size += bu.D(36, this.F.longValue());
    }
    if (this.G != null) {
      size += bu.D(37, this.G.longValue());
    }
    if (this.H != null) {
      size += bu.s(38, this.H);
    }
    if (this.I != null) {
      size += bu.D(39, this.I.longValue());
    }
    if (this.J != null) {
      size += bu.D(40, this.J.longValue());
    }
    if (this.K != null) {
      size += bu.D(41, this.K.longValue());
    }
    if (this.L != null) {
      size += bu.D(42, this.L.longValue());
    }
    int index;
    jg element;
    if ((this.Z != null) && (this.Z.length > 0)) {
      for (index = 0; index < this.Z.length; index++) {
        element = this.Z[index];
        if (element != null) {
          size += bu.s(43, element);
        }
      }
    }
    if (this.M != null) {
      size += bu.D(44, this.M.longValue());
    }
    if (this.N != null) {
      size += bu.D(45, this.N.longValue());
    }
    if (this.O != null) {
      size += bu.t(46, this.O);
    }
    if (this.P != null) {
      size += bu.t(47, this.P);
    }
    if (this.Q != null) {
      size += bu.r(48, this.Q.intValue());
    }
    if (this.R != null) {
      size += bu.r(49, this.R.intValue());
    }
    if (this.Y != null) {
      size += bu.s(50, this.Y);
    }
    if (this.S != null) {
      size += bu.D(51, this.S.longValue());
    }
    if (this.T != null) {
      size += bu.D(52, this.T.longValue());
    }
    if (this.U != null) {
      size += bu.D(53, this.U.longValue());
    }
    if (this.V != null) {
      size += bu.D(54, this.V.longValue());
    }
    if (this.W != null) {
      size += bu.D(55, this.W.longValue());
    }
    if (this.X != null) {
      size += bu.r(56, this.X.intValue());
    }
    if (this.a0 != null) {
      size += bu.s(57, this.a0);
    }
    if (this.b0 != null) {
      size += bu.D(58, this.b0.longValue());
    }
    if (this.c0 != null) {
      size += bu.D(59, this.c0.longValue());
    }
    if (this.d0 != null) {
      size += bu.D(60, this.d0.longValue());
    }
    if (this.e0 != null) {
      size += bu.D(61, this.e0.longValue());
    }
    if (this.f0 != null) {
      size += bu.D(62, this.f0.longValue());
    }
    if (this.g0 != null) {
      size += bu.D(63, this.g0.longValue());
    }
    if (this.h0 != null) {
      size += bu.D(64, this.h0.longValue());
    }
    if (this.o0 != null) {
      size += bu.s(201, this.o0);
    }
    return size;
  }

  private final ig l(au inputBuffer) { while (true) { int startPos;
      int value;
      int count;
      int index;
      int newLength;
      jg[] grown;
      int tag = inputBuffer.a();
      switch (tag) {
      case 0:
        return this;
      case 10:
        this.c = inputBuffer.m();
        break;
      case 18:
        this.d = inputBuffer.m();
        break;
      case 24:
        this.e = Long.valueOf(inputBuffer.r());
        break;
      case 32:
        this.f = Long.valueOf(inputBuffer.r());
        break;
      case 40:
        this.g = Long.valueOf(inputBuffer.r());
        break;
      case 48:
        this.h = Long.valueOf(inputBuffer.r());
        break;
      case 56:
        this.i = Long.valueOf(inputBuffer.r());
        break;
      case 64:
        this.j = Long.valueOf(inputBuffer.r());
        break;
      case 72:
        this.k = Long.valueOf(inputBuffer.r());
        break;
      case 80:
        this.l = Long.valueOf(inputBuffer.r());
        break;
      case 88:
        this.m = Long.valueOf(inputBuffer.r());
        break;
      case 96:
        this.n = Long.valueOf(inputBuffer.r());
        break;
      case 106:
        this.o = inputBuffer.m();
        break;
      case 112:
        this.p = Long.valueOf(inputBuffer.r());
        break;
      case 120:
        this.q = Long.valueOf(inputBuffer.r());
        break;
      case 128:
        this.r = Long.valueOf(inputBuffer.r());
        break;
      case 136:
        this.s = Long.valueOf(inputBuffer.r());
        break;
      case 144:
        this.t = Long.valueOf(inputBuffer.r());
        break;
      case 152:
        this.u = Long.valueOf(inputBuffer.r());
        break;
      case 160:
        this.v = Long.valueOf(inputBuffer.r());
        break;
      case 168:
        this.i0 = Long.valueOf(inputBuffer.r());
        break;
      case 176:
        this.w = Long.valueOf(inputBuffer.r());
        break;
      case 184:
        this.x = Long.valueOf(inputBuffer.r());
        break;
      case 194:
        this.j0 = inputBuffer.m();
        break;
      case 200:
        this.n0 = Long.valueOf(inputBuffer.r());
        break;
      case 208:
        startPos = inputBuffer.v();
        try {
          value = inputBuffer.q();
          switch (value) {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            this.k0 = Integer.valueOf(value);
            break;
          default:
            throw new IllegalArgumentException(new StringBuilder(44).append(value).append(" is not a valid enum DeviceIdType").toString());
          }
        } catch (IllegalArgumentException ex) {
          // rewind and keep the raw value as an unknown field
          inputBuffer.n(startPos);
          j(inputBuffer, tag);
        }
        break;
      case 218:
        this.y = inputBuffer.m();
        break;
      case 224:
        this.l0 = Boolean.valueOf(inputBuffer.l());
        break;
      case 234:
        this.z = inputBuffer.m();
        break;
      case 242:
        this.m0 = inputBuffer.m();
        break;
      case 248:
        this.A = Long.valueOf(inputBuffer.r());
        break;
      case 256:
        this.B = Long.valueOf(inputBuffer.r());
        break;
      case 264:
        this.C = Long.valueOf(inputBuffer.r());
        break;
      case 274:
        this.D = inputBuffer.m();
        break;
      case 280:
        this.E = Long.valueOf(inputBuffer.r());
        break;
      case 288:
        this.F = Long.valueOf(inputBuffer.r());
        break;
      case 296:
        this.G = Long.valueOf(inputBuffer.r());
        break;
      case 306:
        if (this.H == null) {
          this.H = new lg();
        }
        inputBuffer.d(this.H);
        break;
      case 312:
        this.I = Long.valueOf(inputBuffer.r());
        break;
      case 320:
        this.J = Long.valueOf(inputBuffer.r());
        break;
      case 328:
        this.K = Long.valueOf(inputBuffer.r());
        break;
      case 336:
        this.L = Long.valueOf(inputBuffer.r());
        break;
      case 346:
        count = mu.a(inputBuffer, 346);
        index = this.Z == null ? 0 : this.Z.length;
        newLength = count + index;
        grown = new jg[newLength];
        if (index != 0)
          System.arraycopy(this.Z, 0, grown, 0, index);
        for (; index < newLength - 1; index++) {
          grown[index] = new jg();
          inputBuffer.d(grown[index]);
          inputBuffer.a();
        }
        grown[index] = new jg();
        inputBuffer.d(grown[index]);
        this.Z = grown;
        break;
      case 352:
        this.M = Long.valueOf(inputBuffer.r());
        break;
      case 360:
        this.N = Long.valueOf(inputBuffer.r());
        break;
      case 370:
        this.O = inputBuffer.m();
        break;
      case 378:
        this.P = inputBuffer.m();
        break;
      case 384:
        startPos = inputBuffer.v();
        try {
          value = inputBuffer.q();
          gg.a(value);
          this.Q = Integer.valueOf(value);
        } catch (IllegalArgumentException ex) {
          inputBuffer.n(startPos);
          j(inputBuffer, tag);
        }
        break;
      case 392:
        startPos = inputBuffer.v();
        try {
          value = inputBuffer.q();
          gg.a(value);
          this.R = Integer.valueOf(value);
        } catch (IllegalArgumentException ex) {
          inputBuffer.n(startPos);
          j(inputBuffer, tag);
        }
        break;
      case 402:
        if (this.Y == null) {
          this.Y = new jg();
        }
        inputBuffer.d(this.Y);
        break;
      case 408:
        this.S = Long.valueOf(inputBuffer.r());
        break;
      case 416:
        this.T = Long.valueOf(inputBuffer.r());
        break;
      case 424:
        this.U = Long.valueOf(inputBuffer.r());
        break;
      case 432:
        this.V = Long.valueOf(inputBuffer.r());
        break;
      case 440:
        this.W = Long.valueOf(inputBuffer.r());
        break;
      case 448:
        startPos = inputBuffer.v();
        try {
          value = inputBuffer.q();
          gg.a(value);
          this.X = Integer.valueOf(value);
        } catch (IllegalArgumentException ex) {
          inputBuffer.n(startPos);
          j(inputBuffer, tag);
        }
        break;
      case 458:
        if (this.a0 == null) {
          this.a0 = new kg();
        }
        inputBuffer.d(this.a0);
        break;
      case 464:
        this.b0 = Long.valueOf(inputBuffer.r());
        break;
      case 472:
        this.c0 = Long.valueOf(inputBuffer.r());
        break;
      case 480:
        this.d0 = Long.valueOf(inputBuffer.r());
        break;
      case 488:
        this.e0 = Long.valueOf(inputBuffer.r());
        break;
      case 496:
        this.f0 = Long.valueOf(inputBuffer.r());
        break;
      case 504:
        this.g0 = Long.valueOf(inputBuffer.r());
        break;
      case 512:
        this.h0 = Long.valueOf(inputBuffer.r());
        break;
      case 1610:
        if (this.o0 == null) {
          this.o0 = new ng();
        }
        inputBuffer.d(this.o0);
        break;
      default:
        if (!super.j(inputBuffer, tag))
          return this;
      }
    }
  }

  @Override
  public final ju b(au inputBuffer) {
    l(inputBuffer);
    return this;
  }

  @Override
  public final void e(bu outputBuffer)
    throws cu
  {
    if (this.c != null) {
      outputBuffer.l(1, this.c);
    }
    if (this.d != null) {
      outputBuffer.l(2, this.d);
    }
    if (this.e != null) {
      outputBuffer.w(3, this.e.longValue());
    }
    if (this.f != null) {
      outputBuffer.w(4, this.f.longValue());
    }
    if (this.g != null) {
      outputBuffer.w(5, this.g.longValue());
    }
    if (this.h != null) {
      outputBuffer.w(6, this.h.longValue());
    }
    if (this.i != null) {
      outputBuffer.w(7, this.i.longValue());
    }
    if (this.j != null) {
      outputBuffer.w(8, this.j.longValue());
    }
    if (this.k != null) {
      outputBuffer.w(9, this.k.longValue());
    }
    if (this.l != null) {
      outputBuffer.w(10, this.l.longValue());
    }
    if (this.m != null) {
      outputBuffer.w(11, this.m.longValue());
    }
    if (this.n != null) {
      outputBuffer.w(12, this.n.longValue());
    }
    if (this.o != null) {
      outputBuffer.l(13, this.o);
    }
    if (this.p != null) {
      outputBuffer.w(14, this.p.longValue());
    }
    if (this.q != null) {
      outputBuffer.w(15, this.q.longValue());
    }
    if (this.r != null) {
      outputBuffer.w(16, this.r.longValue());
    }
    if (this.s != null) {
      outputBuffer.w(17, this.s.longValue());
    }
    if (this.t != null) {
      outputBuffer.w(18, this.t.longValue());
    }
    if (this.u != null) {
      outputBuffer.w(19, this.u.longValue());
    }
    if (this.v != null) {
      outputBuffer.w(20, this.v.longValue());
    }
    if (this.i0 != null) {
      outputBuffer.w(21, this.i0.longValue());
    }
    if (this.w != null) {
      outputBuffer.w(22, this.w.longValue());
    }
    if (this.x != null) {
      outputBuffer.w(23, this.x.longValue());
    }
    if (this.j0 != null) {
      outputBuffer.l(24, this.j0);
    }
    if (this.n0 != null) {
      outputBuffer.w(25, this.n0.longValue());
    }
    if (this.k0 != null) {
      outputBuffer.i(26, this.k0.intValue());
    }
    if (this.y != null) {
      outputBuffer.l(27, this.y);
    }
    if (this.l0 != null) {
      outputBuffer.m(28, this.l0.booleanValue());
    }
    if (this.z != null) {
      outputBuffer.l(29, this.z);
    }
    if (this.m0 != null) {
      outputBuffer.l(30, this.m0);
    }
    if (this.A != null) {
      outputBuffer.w(31, this.A.longValue());
    }
    if (this.B != null) {
      outputBuffer.w(32, this.B.longValue());
    }
    if (this.C != null) {
      outputBuffer.w(33, this.C.longValue());
    }
    if (this.D != null) {
      outputBuffer.l(34, this.D);
    }
    if (this.E != null) {
      outputBuffer.w(35, this.E.longValue());
    }
    if (this.F != null) {
      outputBuffer.w(36, this.F.longValue());
    }
    if (this.G != null) {
      outputBuffer.w(37, this.G.longValue());
    }
    if (this.H != null) {
      outputBuffer.k(38, this.H);
    }
    if (this.I != null) {
      outputBuffer.w(39, this.I.longValue());
    }
    if (this.J != null) {
      outputBuffer.w(40, this.J.longValue());
    }
    if (this.K != null) {
      outputBuffer.w(41, this.K.longValue());
    }
    if (this.L != null) {
      outputBuffer.w(42, this.L.longValue());
    }
    if ((this.Z != null) && (this.Z.length > 0)) {
      for (int i = 0; i < this.Z.length; i++) {
        jg element = this.Z[i];
        if (element != null) {
          outputBuffer.k(43, element);
        }
      }
    }
    if (this.M != null) {
      outputBuffer.w(44, this.M.longValue());
    }
    if (this.N != null) {
      outputBuffer.w(45, this.N.longValue());
    }
    if (this.O != null) {
      outputBuffer.l(46, this.O);
    }
    if (this.P != null) {
      outputBuffer.l(47, this.P);
    }
    if (this.Q != null) {
      outputBuffer.i(48, this.Q.intValue());
    }
    if (this.R != null) {
      outputBuffer.i(49, this.R.intValue());
    }
    if (this.Y != null) {
      outputBuffer.k(50, this.Y);
    }
    if (this.S != null) {
      outputBuffer.w(51, this.S.longValue());
    }
    if (this.T != null) {
      outputBuffer.w(52, this.T.longValue());
    }
    if (this.U != null) {
      outputBuffer.w(53, this.U.longValue());
    }
    if (this.V != null) {
      outputBuffer.w(54, this.V.longValue());
    }
    if (this.W != null) {
      outputBuffer.w(55, this.W.longValue());
    }
    if (this.X != null) {
      outputBuffer.i(56, this.X.intValue());
    }
    if (this.a0 != null) {
      outputBuffer.k(57, this.a0);
    }
    if (this.b0 != null) {
      outputBuffer.w(58, this.b0.longValue());
    }
    if (this.c0 != null) {
      outputBuffer.w(59, this.c0.longValue());
    }
    if (this.d0 != null) {
      outputBuffer.w(60, this.d0.longValue());
    }
    if (this.e0 != null) {
      outputBuffer.w(61, this.e0.longValue());
    }
    if (this.f0 != null) {
      outputBuffer.w(62, this.f0.longValue());
    }
    if (this.g0 != null) {
      outputBuffer.w(63, this.g0.longValue());
    }
    if (this.h0 != null) {
      outputBuffer.w(64, this.h0.longValue());
    }
    if (this.o0 != null) {
      outputBuffer.k(201, this.o0);
    }
    super.e(outputBuffer);
  }
}
