/*
 * Holds an Ed25519 public key as an immutable protobuf-lite message carrying a version number and
 * the raw key bytes. Callers either parse one from a ByteString or build one through newBuilder,
 * whose setters copy the wrapped instance before changing it. The protobuf runtime handles
 * creation, parsing and schema lookup by calling dynamicMethod, which depends on the
 * DEFAULT_INSTANCE registered in the static block and on a PARSER created on first use.
 */
package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

/**
 * An Ed25519 public key.
 */
public final class Ed25519PublicKey extends
    GeneratedMessageLite<
        Ed25519PublicKey, Ed25519PublicKey.Builder> implements
    Ed25519PublicKeyOrBuilder {
  private Ed25519PublicKey() {
    // keyValue_ starts as the empty ByteString, so getKeyValue never returns null on a new or
    // default instance.
    keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  /**
   * The version of this key.
   *
   * @return The version.
   */
  public int getVersion() {
    return version_;
  }
  /**
   * @param value The version to set.
   */
  private void setVersion(int value) {
    version_ = value;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_;
  /**
   * The Ed25519 public key bytes.
   *
   * @return The keyValue.
   */
  public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
    return keyValue_;
  }
  /**
   * @param value The keyValue to set.
   */
  private void setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
    // rejects null
    value.getClass();
    keyValue_ = value;
  }

  public static Ed25519PublicKey parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Parsing begins from DEFAULT_INSTANCE so the runtime knows which message type to fill;
    // malformed bytes raise InvalidProtocolBufferException instead of yielding a partial key.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts out wrapping the shared default instance, so it reports version 0 and
    // empty key bytes until a setter is called.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
        Ed25519PublicKey, Builder> implements
      Ed25519PublicKeyOrBuilder {
    // Construct using com.google.crypto.tink.proto.Ed25519PublicKey.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public int getVersion() {
      return instance.getVersion();
    }

    @java.lang.Override
    public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
      return instance.getKeyValue();
    }


    /**
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public Builder setVersion(int value) {
      // copyOnWrite gives this builder its own copy before the private setter mutates it, so the
      // shared default instance is never altered.
      copyOnWrite();
      ((Ed25519PublicKey) instance)
          .setVersion(value);
      return this;
    }
    /**
     * @param value The keyValue to set.
     * @return This builder for chaining.
     */
    public Builder setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
      this.copyOnWrite();
      ((Ed25519PublicKey) this.instance)
          .setKeyValue(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Ed25519PublicKey();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The runtime matches these strings against field names by reflection, so renaming
          // version_ or keyValue_ without updating them would break serialization.
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is read once without the lock and read again
        // inside it, so concurrent first calls still create only one parser.
        Parser<Ed25519PublicKey> parser = PARSER;
        if (parser == null) {
          synchronized (Ed25519PublicKey.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Ed25519PublicKey>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Returns the constant 1, so every instance counts as initialized without running any check.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // Nothing is stored, because the answer above never changes.
      return null;
    }
  }
  // Reached by any method kind the switch does not handle.
  throw new UnsupportedOperationException();
}


  private static final Ed25519PublicKey DEFAULT_INSTANCE;
  static {
    Ed25519PublicKey defaultInstance = new Ed25519PublicKey();
    DEFAULT_INSTANCE = defaultInstance;
    // Registration lets the runtime look up the default instance from the class when it parses or
    // creates builders.
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Ed25519PublicKey.class, defaultInstance);
  }

  public static Ed25519PublicKey getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Ed25519PublicKey> PARSER;
}
