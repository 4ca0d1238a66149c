/*
 * Holds an immutable protocol-buffer message made of two rule sets, two matchers and a string
 * prefix, plus a nested Builder that assembles it. Data comes in through the Builder's setters and
 * merge methods, or through PARSER, which feeds wire bytes into Builder.mergeFrom and then calls
 * buildPartial; writeTo and getSerializedSize turn it back into bytes. In the Builder, one bit of
 * bitField0_ per field records what was set, and buildPartial0 copies only those fields into the
 * new message. Each sub-message field lives either as a plain value or inside a lazily created
 * field builder, never both. The string field is kept as a String or a UTF-8 ByteString and
 * converted on demand.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import io.grpc.xds.shaded.com.github.xds.type.matcher.v3.Matcher;
import io.grpc.xds.shaded.com.github.xds.type.matcher.v3.MatcherOrBuilder;

import java.io.IOException;

/**
 * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC}
 */
public final class RBAC extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC)
    RBACOrBuilder {
private static final long serialVersionUID = 0L;
  // Use RBAC.newBuilder() to construct.
  private RBAC(GeneratedMessageV3.Builder<?> builder) {
    // Only Builder.buildPartial calls this constructor. Fields that buildPartial0 does not copy
    // afterwards keep their initial values: message fields stay null and the prefix stays the
    // empty string.
    super(builder);
  }
  private RBAC() {
    // Used for DEFAULT_INSTANCE and newInstance, so an empty message has a non-null prefix and
    // null sub-messages, which the has-methods read as unset.
    shadowRulesStatPrefix_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Reflective creation hook for the protobuf runtime; it always returns a fresh empty message
    // with nothing set.
    return new RBAC();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // The same descriptor object is returned by Builder.getDescriptor and getDescriptorForType, so
    // message and builder always describe one schema.
    return RbacProto.internal_static_envoy_extensions_filters_http_rbac_v3_RBAC_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is initialized on first request with both the message and Builder
    // classes; reflective get, set and has calls go through it.
    return RbacProto.internal_static_envoy_extensions_filters_http_rbac_v3_RBAC_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RBAC.class, RBAC.Builder.class);
  }

  /**
   * Field numbers do not follow declaration order: rules is 1, shadow rules 2, prefix 3, matcher
   * 4, shadow matcher 5. writeTo and the parse switch use the numbers, not this order.
   */
  public static final int RULES_FIELD_NUMBER = 1;
  private io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC rules_;
  /**
   * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
   * @return Whether the rules field is set.
   */
  @Override
  public boolean hasRules() {
    // In the message, presence of a sub-message is just nullness: buildPartial0 only assigns
    // rules_ when the builder's bit was set, so null means it was never set.
    return rules_ != null;
  }
  /**
   * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
   * @return The rules.
   */
  @Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC getRules() {
    // Never returns null: an unset field yields the shared default instance, so only hasRules can
    // tell unset apart from set-but-empty.
    return rules_ == null ? io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.getDefaultInstance() : rules_;
  }
  /**
   * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
   */
  @Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBACOrBuilder getRulesOrBuilder() {
    // The message itself is returned as its OrBuilder view; on an immutable message there is no
    // separate builder to expose.
    return rules_ == null ? io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.getDefaultInstance() : rules_;
  }

  public static final int MATCHER_FIELD_NUMBER = 4;
  private Matcher matcher_;
  /**
   * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
   * @return Whether the matcher field is set.
   */
  @Override
  public boolean hasMatcher() {
    // Same nullness rule as hasRules, for field 4.
    return matcher_ != null;
  }
  /**
   * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
   * @return The matcher.
   */
  @Override
  public Matcher getMatcher() {
    // Unset gives Matcher's default instance, never null.
    return matcher_ == null ? Matcher.getDefaultInstance() : matcher_;
  }
  /**
   * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
   */
  @Override
  public MatcherOrBuilder getMatcherOrBuilder() {
    return matcher_ == null ? Matcher.getDefaultInstance() : matcher_;
  }

  public static final int SHADOW_RULES_FIELD_NUMBER = 2;
  private io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC shadowRules_;
  /**
   * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
   * @return Whether the shadowRules field is set.
   */
  @Override
  public boolean hasShadowRules() {
    // Presence test for field 2, again by nullness.
    return shadowRules_ != null;
  }
  /**
   * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
   * @return The shadowRules.
   */
  @Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC getShadowRules() {
    // Unset shadow rules read as the default instance, so callers must check hasShadowRules first.
    return shadowRules_ == null ? io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.getDefaultInstance() : shadowRules_;
  }
  /**
   * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
   */
  @Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBACOrBuilder getShadowRulesOrBuilder() {
    return shadowRules_ == null ? io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.getDefaultInstance() : shadowRules_;
  }

  public static final int SHADOW_MATCHER_FIELD_NUMBER = 5;
  private Matcher shadowMatcher_;
  /**
   * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
   * @return Whether the shadowMatcher field is set.
   */
  @Override
  public boolean hasShadowMatcher() {
    // Presence test for field 5.
    return shadowMatcher_ != null;
  }
  /**
   * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
   * @return The shadowMatcher.
   */
  @Override
  public Matcher getShadowMatcher() {
    // Unset gives Matcher's default instance.
    return shadowMatcher_ == null ? Matcher.getDefaultInstance() : shadowMatcher_;
  }
  /**
   * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
   */
  @Override
  public MatcherOrBuilder getShadowMatcherOrBuilder() {
    return shadowMatcher_ == null ? Matcher.getDefaultInstance() : shadowMatcher_;
  }

  public static final int SHADOW_RULES_STAT_PREFIX_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private volatile Object shadowRulesStatPrefix_ = "";
  /**
   * <code>string shadow_rules_stat_prefix = 3;</code>
   * @return The shadowRulesStatPrefix.
   */
  @Override
  public String getShadowRulesStatPrefix() {
    // Read the reference once, so the type test and the cast both see the same object even if
    // another thread swaps the form in between.
    Object ref = shadowRulesStatPrefix_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      // The first String read after parsing decodes the UTF-8 bytes and caches the String, so
      // later calls skip decoding. A call to getShadowRulesStatPrefixBytes turns it back into
      // bytes, so alternating the two getters converts on each call.
      String s = bs.toStringUtf8();
      shadowRulesStatPrefix_ = s;
      return s;
    }
  }
  /**
   * <code>string shadow_rules_stat_prefix = 3;</code>
   * @return The bytes for shadowRulesStatPrefix.
   */
  @Override
  public com.google.protobuf.ByteString
      getShadowRulesStatPrefixBytes() {
    Object ref = shadowRulesStatPrefix_;
    // Encodes and caches the UTF-8 bytes. Serialization can use either form because writeString
    // and computeStringSize accept the raw Object.
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      shadowRulesStatPrefix_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Memo with three states: -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field needs checking, so the first call stores 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in field-number order 1 to 5, not in declaration order. Each sub-message
    // goes out length-delimited after a tag of number<<3 | 2; field 4, for example, gets tag 34.
    if (rules_ != null) {
      output.writeMessage(1, getRules());
    }
    if (shadowRules_ != null) {
      output.writeMessage(2, getShadowRules());
    }
    // An empty prefix is not written at all, so on the wire an empty prefix looks the same as an
    // unset one and parses back as "".
    if (!GeneratedMessageV3.isStringEmpty(shadowRulesStatPrefix_)) {
      GeneratedMessageV3.writeString(output, 3, shadowRulesStatPrefix_);
    }
    if (matcher_ != null) {
      output.writeMessage(4, getMatcher());
    }
    if (shadowMatcher_ != null) {
      output.writeMessage(5, getShadowMatcher());
    }
    // Unknown fields kept from parsing are written after the known ones, so unrecognized data
    // survives a parse and write round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first computation. The message never changes afterwards, so the
    // cached value stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // The conditions here must match writeTo exactly: a field counted here but skipped there, or
    // the reverse, would give a size that differs from the bytes actually written.
    if (rules_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getRules());
    }
    if (shadowRules_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getShadowRules());
    }
    if (!GeneratedMessageV3.isStringEmpty(shadowRulesStatPrefix_)) {
      size += GeneratedMessageV3.computeStringSize(3, shadowRulesStatPrefix_);
    }
    if (matcher_ != null) {
      size += CodedOutputStream.computeMessageSize(4, getMatcher());
    }
    if (shadowMatcher_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getShadowMatcher());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity shortcut: a message always equals itself.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof RBAC)) {
      // For a non-RBAC argument the superclass comparison decides.
      return super.equals(obj);
    }
    RBAC other = (RBAC) obj;

    // Presence must match before values are compared, so a message with rules set to an empty RBAC
    // is not equal to one with rules unset.
    if (hasRules() != other.hasRules()) return false;
    if (hasRules()) {
      if (!getRules()
          .equals(other.getRules())) return false;
    }
    if (hasMatcher() != other.hasMatcher()) return false;
    if (hasMatcher()) {
      if (!getMatcher()
          .equals(other.getMatcher())) return false;
    }
    if (hasShadowRules() != other.hasShadowRules()) return false;
    if (hasShadowRules()) {
      if (!getShadowRules()
          .equals(other.getShadowRules())) return false;
    }
    if (hasShadowMatcher() != other.hasShadowMatcher()) return false;
    if (hasShadowMatcher()) {
      if (!getShadowMatcher()
          .equals(other.getShadowMatcher())) return false;
    }
    // The prefix has no presence bit; it is compared by value, and unset reads as "".
    if (!getShadowRulesStatPrefix()
        .equals(other.getShadowRulesStatPrefix())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed. A hash that really works out to 0 is simply recomputed on each
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seed 41, then the descriptor times 19. Each present sub-message adds 37*hash plus its field
    // number, then 53*hash plus its own hash. Only present message fields contribute, which keeps
    // hashCode consistent with equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasRules()) {
      hash = (37 * hash) + RULES_FIELD_NUMBER;
      hash = (53 * hash) + getRules().hashCode();
    }
    if (hasMatcher()) {
      hash = (37 * hash) + MATCHER_FIELD_NUMBER;
      hash = (53 * hash) + getMatcher().hashCode();
    }
    if (hasShadowRules()) {
      hash = (37 * hash) + SHADOW_RULES_FIELD_NUMBER;
      hash = (53 * hash) + getShadowRules().hashCode();
    }
    if (hasShadowMatcher()) {
      hash = (37 * hash) + SHADOW_MATCHER_FIELD_NUMBER;
      hash = (53 * hash) + getShadowMatcher().hashCode();
    }
    // The prefix is always mixed in, even when empty, matching equals, which always compares it.
    hash = (37 * hash) + SHADOW_RULES_STAT_PREFIX_FIELD_NUMBER;
    hash = (53 * hash) + getShadowRulesStatPrefix().hashCode();
    // Unknown fields take part, since equals compares them too.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static RBAC parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom and parseDelimitedFrom overload ends in PARSER. Overloads taking in-memory
    // data throw InvalidProtocolBufferException; stream overloads throw IOException.
    return PARSER.parseFrom(data);
  }
  public static RBAC parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RBAC parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RBAC parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RBAC parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RBAC parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RBAC parseFrom(java.io.InputStream input)
      throws IOException {
    // parseWithIOException rethrows an I/O failure of the stream as the plain IOException rather
    // than as a protocol-buffer exception.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RBAC parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static RBAC parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read one after another from one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static RBAC parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static RBAC parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RBAC parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes the fast path in toBuilder, so this is a fresh empty
    // Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RBAC prototype) {
    // Merging a prototype copies only its set fields, following mergeFrom(RBAC).
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing set, so a fresh Builder is returned without the useless
    // merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent tells that parent about its changes through onChanged; nested field
    // builders use this constructor.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC)
      RBACOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RbacProto.internal_static_envoy_extensions_filters_http_rbac_v3_RBAC_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RbacProto.internal_static_envoy_extensions_filters_http_rbac_v3_RBAC_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RBAC.class, RBAC.Builder.class);
    }

    // Construct using io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // Clears the bits and disposes all field builders, so getters fall back to default instances
      // and the next field-builder request starts over from an empty value.
      super.clear();
      bitField0_ = 0;
      rules_ = null;
      if (rulesBuilder_ != null) {
        rulesBuilder_.dispose();
        rulesBuilder_ = null;
      }
      matcher_ = null;
      if (matcherBuilder_ != null) {
        matcherBuilder_.dispose();
        matcherBuilder_ = null;
      }
      shadowRules_ = null;
      if (shadowRulesBuilder_ != null) {
        shadowRulesBuilder_.dispose();
        shadowRulesBuilder_ = null;
      }
      shadowMatcher_ = null;
      if (shadowMatcherBuilder_ != null) {
        shadowMatcherBuilder_.dispose();
        shadowMatcherBuilder_ = null;
      }
      // Resets to "" as the String form, even if a ByteString was stored.
      shadowRulesStatPrefix_ = "";
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return RbacProto.internal_static_envoy_extensions_filters_http_rbac_v3_RBAC_descriptor;
    }

    @Override
    public RBAC getDefaultInstanceForType() {
      return RBAC.getDefaultInstance();
    }

    @Override
    public RBAC build() {
      // isInitialized on the message always returns true, so build never throws here and in
      // practice behaves like buildPartial.
      RBAC result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public RBAC buildPartial() {
      RBAC result = new RBAC(this);
      // When no bit is set, nothing is copied and the result keeps null messages and an empty
      // prefix.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(RBAC result) {
      // Bit map: 0x01 rules, 0x02 matcher, 0x04 shadow rules, 0x08 shadow matcher, 0x10 prefix.
      // For example, bitField0_ = 0x12 copies only the matcher and the prefix.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // Once a field builder exists, it holds the current value, because creating it nulled
        // rules_. So the field builder is built rather than rules_ being read.
        result.rules_ = rulesBuilder_ == null
            ? rules_
            : rulesBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.matcher_ = matcherBuilder_ == null
            ? matcher_
            : matcherBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.shadowRules_ = shadowRulesBuilder_ == null
            ? shadowRules_
            : shadowRulesBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.shadowMatcher_ = shadowMatcherBuilder_ == null
            ? shadowMatcher_
            : shadowMatcherBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        // The prefix is copied as stored, String or ByteString; the message's getters convert it
        // later if needed.
        result.shadowRulesStatPrefix_ = shadowRulesStatPrefix_;
      }
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A typed RBAC takes the field-by-field path below; any other message type goes through the
      // superclass's reflective merge.
      if (other instanceof RBAC) {
        return mergeFrom((RBAC)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(RBAC other) {
      // The default instance has no set fields, so merging it would change nothing.
      if (other == RBAC.getDefaultInstance()) return this;
      // Sub-messages are merged recursively through mergeRules and the others, so fields set
      // inside both sides combine instead of one replacing the other.
      if (other.hasRules()) {
        mergeRules(other.getRules());
      }
      if (other.hasMatcher()) {
        mergeMatcher(other.getMatcher());
      }
      if (other.hasShadowRules()) {
        mergeShadowRules(other.getShadowRules());
      }
      if (other.hasShadowMatcher()) {
        mergeShadowMatcher(other.getShadowMatcher());
      }
      // The prefix is replaced only when other's is non-empty, so merging cannot clear an existing
      // prefix back to "".
      if (!other.getShadowRulesStatPrefix().isEmpty()) {
        shadowRulesStatPrefix_ = other.shadowRulesStatPrefix_;
        bitField0_ |= 0x00000010;
        onChanged();
      }
      this.mergeUnknownFields(other.getUnknownFields());
      // onChanged runs unconditionally, because unknown fields may have been merged even when no
      // known field changed.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field needs checking, so the builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by 3, OR'd with the wire type.
          // Length-delimited fields use type 2, so field 1 gives 10, field 2 gives 18, field 3
          // gives 26, field 4 gives 34 and field 5 gives 42.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              // Tag 0 means the input has ended.
              done = true;
              break;
            case 10: {
              // Reading into the field builder's nested builder means that a field repeated in the
              // input merges into the earlier value instead of replacing it.
              input.readMessage(
                  getRulesFieldBuilder().getBuilder(),
                  extensionRegistry);
              // The bit is set after the read, so a failed read does not mark the field present.
              // Any partial content may still sit in the field builder.
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              input.readMessage(
                  getShadowRulesFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 18
            case 26: {
              // Invalid UTF-8 throws here. A later occurrence of field 3 overwrites an earlier one
              // rather than appending.
              shadowRulesStatPrefix_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000010;
              break;
            } // case 26
            case 34: {
              input.readMessage(
                  getMatcherFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 34
            case 42: {
              input.readMessage(
                  getShadowMatcherFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 42
            default: {
              // Unrecognized tags are kept in the unknown-field set. parseUnknownField returns
              // false only for an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // When the parse failure wraps an I/O error, that underlying IOException is rethrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so a parent builder still learns that fields read before the error
        // changed this one.
        onChanged();
      } // finally
      return this;
    }
    /**
     * One presence bit per field, as listed in buildPartial0. In the builder, presence is read
     * from these bits, never from nullness.
     */
    private int bitField0_;

    private io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC rules_;
    private com.google.protobuf.SingleFieldBuilderV3<
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBACOrBuilder> rulesBuilder_;
    /**
     * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
     * @return Whether the rules field is set.
     */
    public boolean hasRules() {
      // Checks the bit, not rules_, because rules_ becomes null as soon as rulesBuilder_ exists.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
     * @return The rules.
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC getRules() {
      // The current value lives in exactly one place: rules_ when no field builder exists,
      // otherwise the field builder.
      if (rulesBuilder_ == null) {
        return rules_ == null ? io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.getDefaultInstance() : rules_;
      } else {
        return rulesBuilder_.getMessage();
      }
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
     */
    public Builder setRules(io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC value) {
      // Without a field builder, the value is stored directly after a null check; otherwise it
      // replaces the field builder's content.
      if (rulesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        rules_ = value;
      } else {
        rulesBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
     */
    public Builder setRules(
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.Builder builderForValue) {
      if (rulesBuilder_ == null) {
        // The given builder is built right away, so later changes to it do not reach this field.
        rules_ = builderForValue.build();
      } else {
        rulesBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
     */
    public Builder mergeRules(io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC value) {
      if (rulesBuilder_ == null) {
        // Merges only when a real non-default value is already present; the value is then combined
        // field by field through the nested builder. Otherwise the incoming message is simply
        // stored. For example, merging into an unset field just keeps the argument.
        if (((bitField0_ & 0x00000001) != 0) &&
          rules_ != null &&
          rules_ != io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.getDefaultInstance()) {
          getRulesBuilder().mergeFrom(value);
        } else {
          rules_ = value;
        }
      } else {
        rulesBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
     */
    public Builder clearRules() {
      // Clearing the bit alone is not enough: the field builder is disposed and dropped too, or
      // getRules would keep returning its old content.
      bitField0_ = (bitField0_ & ~0x00000001);
      rules_ = null;
      if (rulesBuilder_ != null) {
        rulesBuilder_.dispose();
        rulesBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.Builder getRulesBuilder() {
      // The bit is set before the builder is handed out, so merely asking for the nested builder
      // marks rules as present, even if nothing is set on it.
      bitField0_ |= 0x00000001;
      onChanged();
      return getRulesFieldBuilder().getBuilder();
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBACOrBuilder getRulesOrBuilder() {
      if (rulesBuilder_ != null) {
        // With a field builder, this returns its live view, which may be the nested builder rather
        // than a built message.
        return rulesBuilder_.getMessageOrBuilder();
      } else {
        return rules_ == null ?
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.getDefaultInstance() : rules_;
      }
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC rules = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBACOrBuilder>
        getRulesFieldBuilder() {
      if (rulesBuilder_ == null) {
        // Created on first need and seeded with the current value, or the default instance if
        // unset. The parent link lets nested edits reach onChanged on this builder.
        rulesBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBACOrBuilder>(
                getRules(),
                getParentForChildren(),
                isClean());
        // rules_ is nulled so the field builder is the only owner of the value; every getter
        // checks the field builder first.
        rules_ = null;
      }
      return rulesBuilder_;
    }

    private Matcher matcher_;
    private com.google.protobuf.SingleFieldBuilderV3<
        Matcher, Matcher.Builder, MatcherOrBuilder> matcherBuilder_;
    /**
     * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
     * @return Whether the matcher field is set.
     */
    public boolean hasMatcher() {
      // Same pattern as rules, using bit 0x02 for field 4.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
     * @return The matcher.
     */
    public Matcher getMatcher() {
      if (matcherBuilder_ == null) {
        // Without a field builder, matcher_ or Matcher's default instance is the current value.
        return matcher_ == null ? Matcher.getDefaultInstance() : matcher_;
      } else {
        return matcherBuilder_.getMessage();
      }
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
     */
    public Builder setMatcher(Matcher value) {
      // A null Matcher is rejected before anything is stored.
      if (matcherBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        matcher_ = value;
      } else {
        matcherBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
     */
    public Builder setMatcher(
        Matcher.Builder builderForValue) {
      if (matcherBuilder_ == null) {
        matcher_ = builderForValue.build();
      } else {
        matcherBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
     */
    public Builder mergeMatcher(Matcher value) {
      if (matcherBuilder_ == null) {
        // Same merge-or-replace rule as mergeRules: merge only into an already present,
        // non-default matcher.
        if (((bitField0_ & 0x00000002) != 0) &&
          matcher_ != null &&
          matcher_ != Matcher.getDefaultInstance()) {
          getMatcherBuilder().mergeFrom(value);
        } else {
          matcher_ = value;
        }
      } else {
        matcherBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
     */
    public Builder clearMatcher() {
      // Removes presence and discards any field builder, so getMatcher falls back to the default
      // instance.
      bitField0_ = (bitField0_ & ~0x00000002);
      matcher_ = null;
      if (matcherBuilder_ != null) {
        matcherBuilder_.dispose();
        matcherBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
     */
    public Matcher.Builder getMatcherBuilder() {
      // Marks the matcher present before returning the nested builder, the same as
      // getRulesBuilder.
      bitField0_ |= 0x00000002;
      onChanged();
      return getMatcherFieldBuilder().getBuilder();
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
     */
    public MatcherOrBuilder getMatcherOrBuilder() {
      if (matcherBuilder_ != null) {
        return matcherBuilder_.getMessageOrBuilder();
      } else {
        return matcher_ == null ?
            Matcher.getDefaultInstance() : matcher_;
      }
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher matcher = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Matcher, Matcher.Builder, MatcherOrBuilder>
        getMatcherFieldBuilder() {
      if (matcherBuilder_ == null) {
        matcherBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Matcher, Matcher.Builder, MatcherOrBuilder>(
                getMatcher(),
                getParentForChildren(),
                isClean());
        // After this, matcher_ stays null until clear or clearMatcher disposes the field builder.
        matcher_ = null;
      }
      return matcherBuilder_;
    }

    private io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC shadowRules_;
    private com.google.protobuf.SingleFieldBuilderV3<
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBACOrBuilder> shadowRulesBuilder_;
    /**
     * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
     * @return Whether the shadowRules field is set.
     */
    public boolean hasShadowRules() {
      // Shadow rules use bit 0x04; their accessors mirror the rules accessors.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
     * @return The shadowRules.
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC getShadowRules() {
      if (shadowRulesBuilder_ == null) {
        // The value comes from shadowRules_ or the field builder, never both.
        return shadowRules_ == null ? io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.getDefaultInstance() : shadowRules_;
      } else {
        return shadowRulesBuilder_.getMessage();
      }
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
     */
    public Builder setShadowRules(io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC value) {
      // Null check only on the direct path, as in setRules.
      if (shadowRulesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        shadowRules_ = value;
      } else {
        shadowRulesBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
     */
    public Builder setShadowRules(
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.Builder builderForValue) {
      if (shadowRulesBuilder_ == null) {
        // Builds the given builder immediately and stores a snapshot.
        shadowRules_ = builderForValue.build();
      } else {
        shadowRulesBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
     */
    public Builder mergeShadowRules(io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC value) {
      if (shadowRulesBuilder_ == null) {
        // Merges into an existing non-default value; otherwise the incoming message replaces the
        // field.
        if (((bitField0_ & 0x00000004) != 0) &&
          shadowRules_ != null &&
          shadowRules_ != io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.getDefaultInstance()) {
          getShadowRulesBuilder().mergeFrom(value);
        } else {
          shadowRules_ = value;
        }
      } else {
        shadowRulesBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
     */
    public Builder clearShadowRules() {
      // Clears bit 0x04 and drops any field builder.
      bitField0_ = (bitField0_ & ~0x00000004);
      shadowRules_ = null;
      if (shadowRulesBuilder_ != null) {
        shadowRulesBuilder_.dispose();
        shadowRulesBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.Builder getShadowRulesBuilder() {
      // Asking for the nested builder makes hasShadowRules true from then on.
      bitField0_ |= 0x00000004;
      onChanged();
      return getShadowRulesFieldBuilder().getBuilder();
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBACOrBuilder getShadowRulesOrBuilder() {
      if (shadowRulesBuilder_ != null) {
        return shadowRulesBuilder_.getMessageOrBuilder();
      } else {
        return shadowRules_ == null ?
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.getDefaultInstance() : shadowRules_;
      }
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC shadow_rules = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBACOrBuilder>
        getShadowRulesFieldBuilder() {
      if (shadowRulesBuilder_ == null) {
        shadowRulesBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBACOrBuilder>(
                getShadowRules(),
                getParentForChildren(),
                isClean());
        // Hands ownership of the value to the new field builder.
        shadowRules_ = null;
      }
      return shadowRulesBuilder_;
    }

    private Matcher shadowMatcher_;
    private com.google.protobuf.SingleFieldBuilderV3<
        Matcher, Matcher.Builder, MatcherOrBuilder> shadowMatcherBuilder_;
    /**
     * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
     * @return Whether the shadowMatcher field is set.
     */
    public boolean hasShadowMatcher() {
      // Shadow matcher uses bit 0x08, the last of the message-field bits.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
     * @return The shadowMatcher.
     */
    public Matcher getShadowMatcher() {
      if (shadowMatcherBuilder_ == null) {
        // Unset reads as Matcher's default instance.
        return shadowMatcher_ == null ? Matcher.getDefaultInstance() : shadowMatcher_;
      } else {
        return shadowMatcherBuilder_.getMessage();
      }
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
     */
    public Builder setShadowMatcher(Matcher value) {
      // The plain path rejects null; otherwise the field builder receives the value.
      if (shadowMatcherBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        shadowMatcher_ = value;
      } else {
        shadowMatcherBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
     */
    public Builder setShadowMatcher(
        Matcher.Builder builderForValue) {
      if (shadowMatcherBuilder_ == null) {
        // Stores a built snapshot of the given builder.
        shadowMatcher_ = builderForValue.build();
      } else {
        shadowMatcherBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
     */
    public Builder mergeShadowMatcher(Matcher value) {
      if (shadowMatcherBuilder_ == null) {
        // Same merge-or-replace rule as the other sub-messages.
        if (((bitField0_ & 0x00000008) != 0) &&
          shadowMatcher_ != null &&
          shadowMatcher_ != Matcher.getDefaultInstance()) {
          getShadowMatcherBuilder().mergeFrom(value);
        } else {
          shadowMatcher_ = value;
        }
      } else {
        shadowMatcherBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
     */
    public Builder clearShadowMatcher() {
      // Clears bit 0x08 and disposes the field builder.
      bitField0_ = (bitField0_ & ~0x00000008);
      shadowMatcher_ = null;
      if (shadowMatcherBuilder_ != null) {
        shadowMatcherBuilder_.dispose();
        shadowMatcherBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
     */
    public Matcher.Builder getShadowMatcherBuilder() {
      // Marks presence before handing out the builder, so unfilled use still counts as set.
      bitField0_ |= 0x00000008;
      onChanged();
      return getShadowMatcherFieldBuilder().getBuilder();
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
     */
    public MatcherOrBuilder getShadowMatcherOrBuilder() {
      if (shadowMatcherBuilder_ != null) {
        return shadowMatcherBuilder_.getMessageOrBuilder();
      } else {
        return shadowMatcher_ == null ?
            Matcher.getDefaultInstance() : shadowMatcher_;
      }
    }
    /**
     * <code>.xds.type.matcher.v3.Matcher shadow_matcher = 5;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Matcher, Matcher.Builder, MatcherOrBuilder>
        getShadowMatcherFieldBuilder() {
      if (shadowMatcherBuilder_ == null) {
        shadowMatcherBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Matcher, Matcher.Builder, MatcherOrBuilder>(
                getShadowMatcher(),
                getParentForChildren(),
                isClean());
        // From here on, the field builder owns the shadow matcher's value.
        shadowMatcher_ = null;
      }
      return shadowMatcherBuilder_;
    }

    /**
     * Builder-side copy of the prefix, also a String or a ByteString; unlike the message field it
     * is not volatile.
     */
    private Object shadowRulesStatPrefix_ = "";
    /**
     * <code>string shadow_rules_stat_prefix = 3;</code>
     * @return The shadowRulesStatPrefix.
     */
    public String getShadowRulesStatPrefix() {
      Object ref = shadowRulesStatPrefix_;
      // Same lazy conversion as the message getter, tested in the opposite order; either way the
      // decoded String is cached.
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        shadowRulesStatPrefix_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string shadow_rules_stat_prefix = 3;</code>
     * @return The bytes for shadowRulesStatPrefix.
     */
    public com.google.protobuf.ByteString
        getShadowRulesStatPrefixBytes() {
      Object ref = shadowRulesStatPrefix_;
      // Encodes and caches the UTF-8 bytes, replacing the stored String.
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        shadowRulesStatPrefix_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string shadow_rules_stat_prefix = 3;</code>
     * @param value The shadowRulesStatPrefix to set.
     * @return This builder for chaining.
     */
    public Builder setShadowRulesStatPrefix(
        String value) {
      // Null is rejected. An empty string is accepted and sets bit 0x10, but writeTo still skips
      // it, so it does not survive serialization.
      if (value == null) { throw new NullPointerException(); }
      shadowRulesStatPrefix_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>string shadow_rules_stat_prefix = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearShadowRulesStatPrefix() {
      // Resets to the default instance's prefix, which is "", and clears bit 0x10, so
      // buildPartial0 no longer copies it.
      shadowRulesStatPrefix_ = getDefaultInstance().getShadowRulesStatPrefix();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    /**
     * <code>string shadow_rules_stat_prefix = 3;</code>
     * @param value The bytes for shadowRulesStatPrefix to set.
     * @return This builder for chaining.
     */
    public Builder setShadowRulesStatPrefixBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected here, so stored bytes always decode cleanly
      // later.
      checkByteStringIsUtf8(value);
      shadowRulesStatPrefix_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Delegates only; final, so subclasses cannot change how unknown fields are replaced.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Delegates only; mergeFrom(RBAC) uses this to accumulate other's unknown fields.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC)
  }

  // @@protoc_insertion_point(class_scope:io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.rbac.v3.RBAC)
  private static final RBAC DEFAULT_INSTANCE;
  static {
    // The shared empty message: every sub-message null and the prefix "". newBuilder, toBuilder
    // and the merge shortcuts compare against it by identity.
    DEFAULT_INSTANCE = new RBAC();
  }

  public static RBAC getDefaultInstance() {
    // Always the same instance, which is what makes the identity checks in mergeFrom and toBuilder
    // valid.
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<RBAC>
      PARSER = new com.google.protobuf.AbstractParser<RBAC>() {
    @Override
    public RBAC parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses into a fresh builder and returns buildPartial, so no initialization check runs on
      // the parsed result.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error, the exception carries whatever was read before the failure as an
        // unfinished message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // An uninitialized-message failure is turned into a parse exception with the same partial
        // result attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped, so parsePartialFrom only ever throws
        // InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<RBAC> parser() {
    // The single shared PARSER, used by every parseFrom overload and by getParserForType.
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<RBAC> getParserForType() {
    // Same shared parser for instance-based lookup.
    return PARSER;
  }

  @Override
  public RBAC getDefaultInstanceForType() {
    // Every instance reports the shared default instance as its type's default.
    return DEFAULT_INSTANCE;
  }

}
