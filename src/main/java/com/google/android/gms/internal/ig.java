/*
 * Holds one protocol-buffer nano message whose fields are nullable boxed numbers, strings, nested
 * messages (lg, jg, kg, ng) and a repeated jg array; a null field is absent and is neither sized
 * nor written. computeSerializedSize, writeTo and the parser l must agree on every field number
 * and wire type. Each present field adds its tag plus payload to the size and is written in the
 * same field-number order, after which the base class appends unknown fields. mergeFrom runs l
 * over the input: scalar fields take the last value read, nested messages merge into existing
 * instances, and repeated jg entries are appended to Z. Enum-typed int fields whose value fails
 * validation are rewound and kept as unknown fields, so they are written back unchanged.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Extending ExtendableMessageNano gives this class the base-class store of unknown fields and the
 * cachedSize field, and makes the base class contribute to both computeSerializedSize and writeTo.
 */
public final class ig extends ExtendableMessageNano<ig> {
  /**
   * Field 1 is written as a length-delimited string (tag 10); null leaves it out, as with every
   * nullable field below.
   */
  public String c = null;

  public String d = null;

  /**
   * Field 3 is an int64 varint (tag 24); int64 is not zigzag-encoded, so a negative value takes
   * ten bytes on the wire.
   */
  public Long e = null;

  /**
   * Although private, this field is still parsed from tag 32 and written as field 4.
   */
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

  /**
   * Nested message at field 38. The parser reuses an existing instance, so repeated occurrences
   * merge rather than replace.
   */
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

  /**
   * This single jg is field 50, separate from the repeated jg array Z at field 43.
   */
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

  /**
   * Field 28 is a boolean; when present it always costs exactly one payload byte.
   */
  public Boolean l0 = null;

  private String m0 = null;

  public Long n0 = null;

  /**
   * Field 201 is read under tag 1610, which is 201 shifted left three bits plus wire type 2.
   */
  public ng o0 = null;
  /**
   * Field 48 is set during parsing only when gg.a accepts the value; otherwise the raw varint goes
   * to the unknown fields and Q keeps its previous value.
   */
  public Integer Q;
  public Integer R;
  /**
   * Field 56 uses the same gg.a check as Q and R.
   */
  public Integer X;
  /**
   * Field 26 accepts only 0 to 6 when parsed; any other value is stored as an unknown field
   * instead.
   */
  public Integer k0;
  /**
   * Repeated field 43. Null entries are skipped by both sizing and writing, and parsing appends to
   * whatever is already held here.
   */
  public jg[] Z;
  /**
   * Private int64 at field 58, initialised in the constructor rather than at its declaration.
   */
  private Long b0;

  /**
   * Sets cachedSize to -1, the marker for a size not yet computed. Z starts from jg.m() rather
   * than null, and the remaining fields start null.
   */
  public ig() {
    this.Q = null;
    this.R = null;
    this.b0 = null;
    this.Z = jg.m();
    this.X = null;
    this.k0 = null;
    this.cachedSize = -1;
  }

  /**
   * The total starts from the base class's size for unknown fields and adds each present field's
   * tag plus payload. It must mirror writeTo exactly, since the cached size is used to frame this
   * message when it is nested. Example: c = "ab" adds one tag byte, one length byte and two UTF-8
   * bytes, 4 in all.
   */
  @Override
  protected final int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (this.c != null)
      size += CodedOutputByteBufferNano.computeStringSize(1, this.c);
    if (this.d != null)
      size += CodedOutputByteBufferNano.computeStringSize(2, this.d);
    if (this.e != null)
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.e.longValue());
    if (this.f != null)
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.f.longValue());
    if (this.g != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.g.longValue());
    }
    if (this.h != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.h.longValue());
    }
    if (this.i != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, this.i.longValue());
    }
    if (this.j != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(8, this.j.longValue());
    }
    if (this.k != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(9, this.k.longValue());
    }
    if (this.l != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(10, this.l.longValue());
    }
    if (this.m != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(11, this.m.longValue());
    }
    if (this.n != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(12, this.n.longValue());
    }
    if (this.o != null) {
      size += CodedOutputByteBufferNano.computeStringSize(13, this.o);
    }
    if (this.p != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(14, this.p.longValue());
    }
    if (this.q != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(15, this.q.longValue());
    }
    if (this.r != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(16, this.r.longValue());
    }
    if (this.s != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(17, this.s.longValue());
    }
    if (this.t != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(18, this.t.longValue());
    }
    if (this.u != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(19, this.u.longValue());
    }
    if (this.v != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(20, this.v.longValue());
    }
    // i0 is field 21, so it sits between v (20) and w (22), both here and in writeTo; the order
    // matches the bytes writeTo emits.
    if (this.i0 != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(21, this.i0.longValue());
    }
    if (this.w != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(22, this.w.longValue());
    }
    if (this.x != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(23, this.x.longValue());
    }
    if (this.j0 != null) {
      size += CodedOutputByteBufferNano.computeStringSize(24, this.j0);
    }
    if (this.n0 != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(25, this.n0.longValue());
    }
    // Because this enum field is sized as int32, a negative value would cost ten bytes, just like
    // an int64.
    if (this.k0 != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(26, this.k0.intValue());
    }
    if (this.y != null) {
      size += CodedOutputByteBufferNano.computeStringSize(27, this.y);
    }
    if (this.l0 != null) {
      // The unboxed value does not change the size. A bool payload is one byte whatever its value,
      // so only the tag varies: two bytes for field 28, since its tag 224 exceeds 127.
      this.l0.booleanValue();
      size += CodedOutputByteBufferNano.computeTagSize(28) + 1;
    }
    if (this.z != null) {
      size += CodedOutputByteBufferNano.computeStringSize(29, this.z);
    }
    if (this.m0 != null) {
      size += CodedOutputByteBufferNano.computeStringSize(30, this.m0);
    }
    if (this.A != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(31, this.A.longValue());
    }
    if (this.B != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(32, this.B.longValue());
    }
    if (this.C != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(33, this.C.longValue());
    }
    if (this.D != null) {
      size += CodedOutputByteBufferNano.computeStringSize(34, this.D);
    }
    if (this.E != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(35, this.E.longValue());
    }
    if (this.F != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(36, this.F.longValue());
    }
    if (this.G != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(37, this.G.longValue());
    }
    if (this.H != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(38, this.H);
    }
    if (this.I != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(39, this.I.longValue());
    }
    if (this.J != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(40, this.J.longValue());
    }
    if (this.K != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(41, this.K.longValue());
    }
    if (this.L != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(42, this.L.longValue());
    }
    int index;
    jg element;
    // Each non-null element adds its own tag, length prefix and body; a null or empty array adds
    // nothing.
    if ((this.Z != null) && (this.Z.length > 0)) {
      for (index = 0; index < this.Z.length; index++) {
        element = this.Z[index];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(43, element);
        }
      }
    }
    if (this.M != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(44, this.M.longValue());
    }
    if (this.N != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(45, this.N.longValue());
    }
    if (this.O != null) {
      size += CodedOutputByteBufferNano.computeStringSize(46, this.O);
    }
    if (this.P != null) {
      size += CodedOutputByteBufferNano.computeStringSize(47, this.P);
    }
    if (this.Q != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(48, this.Q.intValue());
    }
    if (this.R != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(49, this.R.intValue());
    }
    if (this.Y != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(50, this.Y);
    }
    if (this.S != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(51, this.S.longValue());
    }
    if (this.T != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(52, this.T.longValue());
    }
    if (this.U != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(53, this.U.longValue());
    }
    if (this.V != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(54, this.V.longValue());
    }
    if (this.W != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(55, this.W.longValue());
    }
    if (this.X != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(56, this.X.intValue());
    }
    if (this.a0 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(57, this.a0);
    }
    if (this.b0 != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(58, this.b0.longValue());
    }
    if (this.c0 != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(59, this.c0.longValue());
    }
    if (this.d0 != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(60, this.d0.longValue());
    }
    if (this.e0 != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(61, this.e0.longValue());
    }
    if (this.f0 != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(62, this.f0.longValue());
    }
    if (this.g0 != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(63, this.g0.longValue());
    }
    if (this.h0 != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(64, this.h0.longValue());
    }
    // Field 201 needs a two-byte tag because its tag value 1610 exceeds 127.
    if (this.o0 != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(201, this.o0);
    }
    return size;
  }

  /**
   * Reads tag after tag and dispatches on the raw tag, which is the field number shifted left
   * three bits plus the wire type. Example: tag 24 is field 3 with wire type 0 (varint), and tag
   * 10 is field 1 with wire type 2 (length-delimited). It returns when readTag yields 0 or when
   * the base class declines a tag.
   */
  private final ig l(CodedInputByteBufferNano inputBuffer) throws IOException { while (true) { int startPos;
      int value;
      int count;
      int index;
      int newLength;
      jg[] grown;
      int tag = inputBuffer.readTag();
      switch (tag) {
      // readTag returns 0 at the end of the input, which ends the merge normally.
      case 0:
        return this;
      case 10:
        this.c = inputBuffer.readString();
        break;
      case 18:
        this.d = inputBuffer.readString();
        break;
      case 24:
        this.e = Long.valueOf(inputBuffer.readInt64());
        break;
      case 32:
        this.f = Long.valueOf(inputBuffer.readInt64());
        break;
      case 40:
        this.g = Long.valueOf(inputBuffer.readInt64());
        break;
      case 48:
        this.h = Long.valueOf(inputBuffer.readInt64());
        break;
      case 56:
        this.i = Long.valueOf(inputBuffer.readInt64());
        break;
      case 64:
        this.j = Long.valueOf(inputBuffer.readInt64());
        break;
      case 72:
        this.k = Long.valueOf(inputBuffer.readInt64());
        break;
      case 80:
        this.l = Long.valueOf(inputBuffer.readInt64());
        break;
      case 88:
        this.m = Long.valueOf(inputBuffer.readInt64());
        break;
      case 96:
        this.n = Long.valueOf(inputBuffer.readInt64());
        break;
      case 106:
        this.o = inputBuffer.readString();
        break;
      case 112:
        this.p = Long.valueOf(inputBuffer.readInt64());
        break;
      case 120:
        this.q = Long.valueOf(inputBuffer.readInt64());
        break;
      case 128:
        this.r = Long.valueOf(inputBuffer.readInt64());
        break;
      case 136:
        this.s = Long.valueOf(inputBuffer.readInt64());
        break;
      case 144:
        this.t = Long.valueOf(inputBuffer.readInt64());
        break;
      case 152:
        this.u = Long.valueOf(inputBuffer.readInt64());
        break;
      case 160:
        this.v = Long.valueOf(inputBuffer.readInt64());
        break;
      case 168:
        this.i0 = Long.valueOf(inputBuffer.readInt64());
        break;
      case 176:
        this.w = Long.valueOf(inputBuffer.readInt64());
        break;
      case 184:
        this.x = Long.valueOf(inputBuffer.readInt64());
        break;
      case 194:
        this.j0 = inputBuffer.readString();
        break;
      case 200:
        this.n0 = Long.valueOf(inputBuffer.readInt64());
        break;
      // Field 26 accepts only values 0 to 6. startPos is saved before reading, so an out-of-range
      // value can be read again as an unknown field.
      case 208:
        startPos = inputBuffer.getPosition();
        try {
          value = inputBuffer.readInt32();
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
            // The exception is caught just below; it only routes the value into the unknown-field
            // fallback, and k0 stays unchanged.
            throw new IllegalArgumentException(new StringBuilder(44).append(value).append(" is not a valid enum DeviceIdType").toString());
          }
        } catch (IllegalArgumentException ex) {
          // rewind and keep the raw value as an unknown field
          inputBuffer.rewindToPosition(startPos);
          // storeUnknownField skips from the rewound position, so the stored unknown field
          // includes the varint value, and super.writeTo writes it back later.
          storeUnknownField(inputBuffer, tag);
        }
        break;
      case 218:
        this.y = inputBuffer.readString();
        break;
      case 224:
        this.l0 = Boolean.valueOf(inputBuffer.readBool());
        break;
      case 234:
        this.z = inputBuffer.readString();
        break;
      case 242:
        this.m0 = inputBuffer.readString();
        break;
      case 248:
        this.A = Long.valueOf(inputBuffer.readInt64());
        break;
      case 256:
        this.B = Long.valueOf(inputBuffer.readInt64());
        break;
      case 264:
        this.C = Long.valueOf(inputBuffer.readInt64());
        break;
      case 274:
        this.D = inputBuffer.readString();
        break;
      case 280:
        this.E = Long.valueOf(inputBuffer.readInt64());
        break;
      case 288:
        this.F = Long.valueOf(inputBuffer.readInt64());
        break;
      case 296:
        this.G = Long.valueOf(inputBuffer.readInt64());
        break;
      case 306:
        // The lg is created only the first time; a later occurrence of field 38 merges into the
        // same instance.
        if (this.H == null) {
          this.H = new lg();
        }
        inputBuffer.readMessage(this.H);
        break;
      case 312:
        this.I = Long.valueOf(inputBuffer.readInt64());
        break;
      case 320:
        this.J = Long.valueOf(inputBuffer.readInt64());
        break;
      case 328:
        this.K = Long.valueOf(inputBuffer.readInt64());
        break;
      case 336:
        this.L = Long.valueOf(inputBuffer.readInt64());
        break;
      // getRepeatedFieldArrayLength counts this entry and any directly following tag-346 entries,
      // then returns to the current position, so all of them are read here in one pass.
      case 346:
        count = WireFormatNano.getRepeatedFieldArrayLength(inputBuffer, 346);
        index = this.Z == null ? 0 : this.Z.length;
        newLength = count + index;
        grown = new jg[newLength];
        if (index != 0)
          System.arraycopy(this.Z, 0, grown, 0, index);
        // Every element except the last consumes the next tag, which the count guarantees is 346;
        // the last leaves the following tag for the loop's readTag. Example: Z holds 2 and count
        // is 3, giving newLength 5; indices 2 and 3 read a trailing tag, index 4 does not.
        for (; index < newLength - 1; index++) {
          grown[index] = new jg();
          inputBuffer.readMessage(grown[index]);
          inputBuffer.readTag();
        }
        grown[index] = new jg();
        inputBuffer.readMessage(grown[index]);
        // Replacing Z with the grown copy appends to the earlier entries instead of clearing them.
        this.Z = grown;
        break;
      case 352:
        this.M = Long.valueOf(inputBuffer.readInt64());
        break;
      case 360:
        this.N = Long.valueOf(inputBuffer.readInt64());
        break;
      case 370:
        this.O = inputBuffer.readString();
        break;
      case 378:
        this.P = inputBuffer.readString();
        break;
      // Fields 48, 49 and 56 are checked by gg.a. If it throws IllegalArgumentException, the value
      // is rewound and stored as an unknown field, and the field keeps its previous value.
      case 384:
        startPos = inputBuffer.getPosition();
        try {
          value = inputBuffer.readInt32();
          gg.a(value);
          this.Q = Integer.valueOf(value);
        } catch (IllegalArgumentException ex) {
          inputBuffer.rewindToPosition(startPos);
          storeUnknownField(inputBuffer, tag);
        }
        break;
      case 392:
        startPos = inputBuffer.getPosition();
        try {
          value = inputBuffer.readInt32();
          gg.a(value);
          this.R = Integer.valueOf(value);
        } catch (IllegalArgumentException ex) {
          inputBuffer.rewindToPosition(startPos);
          storeUnknownField(inputBuffer, tag);
        }
        break;
      case 402:
        if (this.Y == null) {
          this.Y = new jg();
        }
        inputBuffer.readMessage(this.Y);
        break;
      case 408:
        this.S = Long.valueOf(inputBuffer.readInt64());
        break;
      case 416:
        this.T = Long.valueOf(inputBuffer.readInt64());
        break;
      case 424:
        this.U = Long.valueOf(inputBuffer.readInt64());
        break;
      case 432:
        this.V = Long.valueOf(inputBuffer.readInt64());
        break;
      case 440:
        this.W = Long.valueOf(inputBuffer.readInt64());
        break;
      case 448:
        startPos = inputBuffer.getPosition();
        try {
          value = inputBuffer.readInt32();
          gg.a(value);
          this.X = Integer.valueOf(value);
        } catch (IllegalArgumentException ex) {
          inputBuffer.rewindToPosition(startPos);
          storeUnknownField(inputBuffer, tag);
        }
        break;
      case 458:
        if (this.a0 == null) {
          this.a0 = new kg();
        }
        inputBuffer.readMessage(this.a0);
        break;
      case 464:
        this.b0 = Long.valueOf(inputBuffer.readInt64());
        break;
      case 472:
        this.c0 = Long.valueOf(inputBuffer.readInt64());
        break;
      case 480:
        this.d0 = Long.valueOf(inputBuffer.readInt64());
        break;
      case 488:
        this.e0 = Long.valueOf(inputBuffer.readInt64());
        break;
      case 496:
        this.f0 = Long.valueOf(inputBuffer.readInt64());
        break;
      case 504:
        this.g0 = Long.valueOf(inputBuffer.readInt64());
        break;
      case 512:
        this.h0 = Long.valueOf(inputBuffer.readInt64());
        break;
      // Tag 1610 is field 201 with wire type 2.
      case 1610:
        if (this.o0 == null) {
          this.o0 = new ng();
        }
        inputBuffer.readMessage(this.o0);
        break;
      // The base class keeps tags it recognises as unknown; a false return ends parsing here.
      default:
        if (!super.storeUnknownField(inputBuffer, tag))
          return this;
      }
    }
  }

  /**
   * Merges into this instance rather than clearing it. Fields absent from the input keep their
   * values, so parsing into a reused instance mixes old and new data.
   */
  @Override
  public final ig mergeFrom(CodedInputByteBufferNano inputBuffer) throws IOException {
    l(inputBuffer);
    return this;
  }

  /**
   * Emits fields in the same order, and with the same presence tests, as computeSerializedSize.
   */
  @Override
  public final void writeTo(CodedOutputByteBufferNano outputBuffer)
    throws IOException
  {
    if (this.c != null) {
      outputBuffer.writeString(1, this.c);
    }
    if (this.d != null) {
      outputBuffer.writeString(2, this.d);
    }
    if (this.e != null) {
      outputBuffer.writeInt64(3, this.e.longValue());
    }
    if (this.f != null) {
      outputBuffer.writeInt64(4, this.f.longValue());
    }
    if (this.g != null) {
      outputBuffer.writeInt64(5, this.g.longValue());
    }
    if (this.h != null) {
      outputBuffer.writeInt64(6, this.h.longValue());
    }
    if (this.i != null) {
      outputBuffer.writeInt64(7, this.i.longValue());
    }
    if (this.j != null) {
      outputBuffer.writeInt64(8, this.j.longValue());
    }
    if (this.k != null) {
      outputBuffer.writeInt64(9, this.k.longValue());
    }
    if (this.l != null) {
      outputBuffer.writeInt64(10, this.l.longValue());
    }
    if (this.m != null) {
      outputBuffer.writeInt64(11, this.m.longValue());
    }
    if (this.n != null) {
      outputBuffer.writeInt64(12, this.n.longValue());
    }
    if (this.o != null) {
      outputBuffer.writeString(13, this.o);
    }
    if (this.p != null) {
      outputBuffer.writeInt64(14, this.p.longValue());
    }
    if (this.q != null) {
      outputBuffer.writeInt64(15, this.q.longValue());
    }
    if (this.r != null) {
      outputBuffer.writeInt64(16, this.r.longValue());
    }
    if (this.s != null) {
      outputBuffer.writeInt64(17, this.s.longValue());
    }
    if (this.t != null) {
      outputBuffer.writeInt64(18, this.t.longValue());
    }
    if (this.u != null) {
      outputBuffer.writeInt64(19, this.u.longValue());
    }
    if (this.v != null) {
      outputBuffer.writeInt64(20, this.v.longValue());
    }
    if (this.i0 != null) {
      outputBuffer.writeInt64(21, this.i0.longValue());
    }
    if (this.w != null) {
      outputBuffer.writeInt64(22, this.w.longValue());
    }
    if (this.x != null) {
      outputBuffer.writeInt64(23, this.x.longValue());
    }
    if (this.j0 != null) {
      outputBuffer.writeString(24, this.j0);
    }
    if (this.n0 != null) {
      outputBuffer.writeInt64(25, this.n0.longValue());
    }
    if (this.k0 != null) {
      outputBuffer.writeInt32(26, this.k0.intValue());
    }
    if (this.y != null) {
      outputBuffer.writeString(27, this.y);
    }
    // A bool is written as a single byte, matching the fixed size counted for field 28.
    if (this.l0 != null) {
      outputBuffer.writeBool(28, this.l0.booleanValue());
    }
    if (this.z != null) {
      outputBuffer.writeString(29, this.z);
    }
    if (this.m0 != null) {
      outputBuffer.writeString(30, this.m0);
    }
    if (this.A != null) {
      outputBuffer.writeInt64(31, this.A.longValue());
    }
    if (this.B != null) {
      outputBuffer.writeInt64(32, this.B.longValue());
    }
    if (this.C != null) {
      outputBuffer.writeInt64(33, this.C.longValue());
    }
    if (this.D != null) {
      outputBuffer.writeString(34, this.D);
    }
    if (this.E != null) {
      outputBuffer.writeInt64(35, this.E.longValue());
    }
    if (this.F != null) {
      outputBuffer.writeInt64(36, this.F.longValue());
    }
    if (this.G != null) {
      outputBuffer.writeInt64(37, this.G.longValue());
    }
    if (this.H != null) {
      outputBuffer.writeMessage(38, this.H);
    }
    if (this.I != null) {
      outputBuffer.writeInt64(39, this.I.longValue());
    }
    if (this.J != null) {
      outputBuffer.writeInt64(40, this.J.longValue());
    }
    if (this.K != null) {
      outputBuffer.writeInt64(41, this.K.longValue());
    }
    if (this.L != null) {
      outputBuffer.writeInt64(42, this.L.longValue());
    }
    // Null elements are skipped, so fewer than Z.length entries may be written.
    if ((this.Z != null) && (this.Z.length > 0)) {
      for (int i = 0; i < this.Z.length; i++) {
        jg element = this.Z[i];
        if (element != null) {
          outputBuffer.writeMessage(43, element);
        }
      }
    }
    if (this.M != null) {
      outputBuffer.writeInt64(44, this.M.longValue());
    }
    if (this.N != null) {
      outputBuffer.writeInt64(45, this.N.longValue());
    }
    if (this.O != null) {
      outputBuffer.writeString(46, this.O);
    }
    if (this.P != null) {
      outputBuffer.writeString(47, this.P);
    }
    if (this.Q != null) {
      outputBuffer.writeInt32(48, this.Q.intValue());
    }
    if (this.R != null) {
      outputBuffer.writeInt32(49, this.R.intValue());
    }
    if (this.Y != null) {
      outputBuffer.writeMessage(50, this.Y);
    }
    if (this.S != null) {
      outputBuffer.writeInt64(51, this.S.longValue());
    }
    if (this.T != null) {
      outputBuffer.writeInt64(52, this.T.longValue());
    }
    if (this.U != null) {
      outputBuffer.writeInt64(53, this.U.longValue());
    }
    if (this.V != null) {
      outputBuffer.writeInt64(54, this.V.longValue());
    }
    if (this.W != null) {
      outputBuffer.writeInt64(55, this.W.longValue());
    }
    if (this.X != null) {
      outputBuffer.writeInt32(56, this.X.intValue());
    }
    if (this.a0 != null) {
      outputBuffer.writeMessage(57, this.a0);
    }
    if (this.b0 != null) {
      outputBuffer.writeInt64(58, this.b0.longValue());
    }
    if (this.c0 != null) {
      outputBuffer.writeInt64(59, this.c0.longValue());
    }
    if (this.d0 != null) {
      outputBuffer.writeInt64(60, this.d0.longValue());
    }
    if (this.e0 != null) {
      outputBuffer.writeInt64(61, this.e0.longValue());
    }
    if (this.f0 != null) {
      outputBuffer.writeInt64(62, this.f0.longValue());
    }
    if (this.g0 != null) {
      outputBuffer.writeInt64(63, this.g0.longValue());
    }
    if (this.h0 != null) {
      outputBuffer.writeInt64(64, this.h0.longValue());
    }
    if (this.o0 != null) {
      outputBuffer.writeMessage(201, this.o0);
    }
    // Unknown fields, including enum values rejected during parsing, come after all known fields.
    super.writeTo(outputBuffer);
  }
}
