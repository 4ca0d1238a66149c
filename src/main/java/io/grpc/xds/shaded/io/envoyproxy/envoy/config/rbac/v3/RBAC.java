/*
 * Holds one access-control configuration as immutable protobuf messages: an action enum, a
 * string-keyed map of Policy messages, and optional audit logging options that carry a condition
 * enum and an ordered list of logger configs. Every message class has a Builder that gathers field
 * values and records in bitField0_ which fields were touched. buildPartial copies only those
 * fields into a fresh message, and the builder's map or list is then frozen or shared rather than
 * copied. Each static PARSER makes a new builder, feeds a CodedInputStream through
 * Builder.mergeFrom, and returns buildPartial. Serialization skips default scalars, keeps unknown
 * fields, and caches size and hash in inherited fields, since a built message never changes.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TypedExtensionConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TypedExtensionConfigOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC}
 * </p>
 */
public final class RBAC extends GeneratedMessageV3 implements RBACOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Used by buildPartial. The superclass constructor takes the builder's unknown fields. action_
   * starts at 0 (ALLOW), so buildPartial0 only overwrites it when the builder set bit 0x1.
   * policies_ and auditLoggingOptions_ stay null unless copied in, and -1 marks the initialization
   * check as not yet run.
   */
  private RBAC(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
    this.action_ = 0;
    this.memoizedIsInitialized = -1;
  }

  /**
   * Builds an all-default message, used for DEFAULT_INSTANCE and newInstance. The null policies_
   * reads as an empty map and the null auditLoggingOptions_ reads as unset.
   */
  private RBAC() {
    this.memoizedIsInitialized = -1;
    this.action_ = 0;
  }

  /**
   * Reflection hook that returns a new empty message; the parameter only sets this signature apart
   * from others.
   */
  @SuppressWarnings({"unused"})
  protected Object newInstance(UnusedPrivateParameter unused) {
    return new RBAC();
  }

  /**
   * The same descriptor is returned by Builder.getDescriptor and getDescriptorForType, and
   * Action.getDescriptor takes enum type 0 from it. Changing one without the others would break
   * reflection.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @Override
  protected MapField internalGetMapField(int number) {
    // Reflective map access goes by field number. Only field 2 (policies) is a map here, so any
    // other number means the caller holds the wrong descriptor, and it fails loudly.
    switch (number) {
      case 2:
        return internalGetPolicies();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the shared accessor table to the message and builder classes the first time it is
    // used. Reflective get/set by field name depends on this binding.
    return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RBAC.class, RBAC.Builder.class);
  }

  public static final int ACTION_FIELD_NUMBER = 1;
  /**
   * Holds the raw wire number, not the enum constant, so a number this code has no constant for
   * survives a parse-and-write round trip unchanged.
   */
  private int action_;
  /**
   * <code>.envoy.config.rbac.v3.RBAC.Action action = 1;</code>
   *
   * @return The enum numeric value on the wire for action.
   */
  @Override public int getActionValue() {
    return action_;
  }
  /**
   * <code>.envoy.config.rbac.v3.RBAC.Action action = 1;</code>
   *
   * @return The action.
   */
  @Override public Action getAction() {
    // forNumber returns null for numbers it does not know. That null becomes UNRECOGNIZED, so
    // callers never get null. Example: action_ = 7 gives UNRECOGNIZED here, while getActionValue
    // still returns 7.
    Action result = Action.forNumber(action_);
    return result == null ? Action.UNRECOGNIZED : result;
  }

  public static final int POLICIES_FIELD_NUMBER = 2;
  /**
   * A nested holder class, so the entry prototype is built only when a map operation first needs
   * it. Its empty key and default Policy act as a template: the builder creates its MapField from
   * it, and writeTo and getSerializedSize frame each entry with it.
   */
  private static final class PoliciesDefaultEntryHolder {
    static final MapEntry<
        String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> defaultEntry =
            MapEntry
            .<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy>newDefaultInstance(
                RbacProto.internal_static_envoy_config_rbac_v3_RBAC_PoliciesEntry_descriptor, 
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.MESSAGE,
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy.getDefaultInstance());
  }
  /**
   * Stays null unless the builder touched policies. It is then the builder's own MapField, frozen
   * by buildPartial0. Always read it through internalGetPolicies, never directly.
   */
  @SuppressWarnings("serial")
  private MapField<
      String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> policies_;
  private MapField<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy>
  internalGetPolicies() {
    // When no map was ever set, returns a shared empty map field, so every reader works without
    // null checks and no allocation happens.
    if (policies_ == null) {
      return MapField.emptyMapField(
          PoliciesDefaultEntryHolder.defaultEntry);
    }
    return policies_;
  }

  public int getPoliciesCount() {
    // Counts through the map view. For an unset field this is the shared empty map, so the result
    // is 0.
    return internalGetPolicies().getMap().size();
  }
  /**
   * <code>map&lt;string, .envoy.config.rbac.v3.Policy&gt; policies = 2;</code>
   */
  @Override

  public boolean containsPolicies(
      String key) {
    // A null key is rejected before lookup with a message that names the key, the same way in
    // every keyed accessor. The map itself never holds null keys.
    if (key == null) { throw new NullPointerException("map key"); }
    return internalGetPolicies().getMap().containsKey(key);
  }
  /**
   * Use {@link #getPoliciesMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> getPolicies() {
    // Kept for older callers; returns exactly what getPoliciesMap returns.
    return getPoliciesMap();
  }
  /**
   * <code>map&lt;string, .envoy.config.rbac.v3.Policy&gt; policies = 2;</code>
   */
  @Override

  public Map<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> getPoliciesMap() {
    // Returns the live map view of the frozen MapField that the builder handed over, not a copy.
    return internalGetPolicies().getMap();
  }
  /**
   * <code>map&lt;string, .envoy.config.rbac.v3.Policy&gt; policies = 2;</code>
   */
  @Override

  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy getPoliciesOrDefault(
      String key,
      io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy defaultValue) {
    // Null key check first, then one map view for both lookups.
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> map =
        internalGetPolicies().getMap();
    // Both containsKey and get are needed because the default applies only when the key is absent.
    // Builder.putPolicies rejects null values, so a present key never yields null.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, .envoy.config.rbac.v3.Policy&gt; policies = 2;</code>
   */
  @Override

  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy getPoliciesOrThrow(
      String key) {
    // Null keys fail with NullPointerException, absent keys with IllegalArgumentException, so the
    // two cases can be told apart.
    if (key == null) { throw new NullPointerException("map key"); }
    Map<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> map =
        internalGetPolicies().getMap();
    // The exception for an absent key has no message text. Callers that need the key in the error
    // must add it themselves.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int AUDIT_LOGGING_OPTIONS_FIELD_NUMBER = 3;
  /**
   * In the message, presence is tracked only by nullness. The builder tracks it with bit 0x4
   * instead.
   */
  private AuditLoggingOptions auditLoggingOptions_;
  /**
   * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
   * @return Whether the auditLoggingOptions field is set.
   */
  @Override
  public boolean hasAuditLoggingOptions() {
    return auditLoggingOptions_ != null;
  }
  /**
   * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
   * @return The auditLoggingOptions.
   */
  @Override
  public AuditLoggingOptions getAuditLoggingOptions() {
    // Unset reads as the default instance, so nested fields can be read without null checks. Use
    // hasAuditLoggingOptions to tell unset from explicitly set to default.
    return auditLoggingOptions_ == null ? AuditLoggingOptions.getDefaultInstance() : auditLoggingOptions_;
  }
  /**
   * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
   */
  @Override
  public AuditLoggingOptionsOrBuilder getAuditLoggingOptionsOrBuilder() {
    // Same rule as getAuditLoggingOptions; the message itself serves as its own read-only view.
    return auditLoggingOptions_ == null ? AuditLoggingOptions.getDefaultInstance() : auditLoggingOptions_;
  }

  /**
   * Cache for isInitialized: -1 means not computed, 1 means true, 0 means false. The constructors
   * set -1.
   */
  private byte memoizedIsInitialized;
  @Override
  public final boolean isInitialized() {
    // No field of this message can fail the check, so the first call stores 1 and later calls
    // return at once.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // ALLOW is the default and is not written. Example: DENY writes field 1 with value 1, ALLOW
    // writes nothing, and a reader that finds no field 1 gets 0, which is ALLOW again.
    if (action_ != Action.ALLOW.getNumber()) {
      output.writeEnum(1, action_);
    }
    // Writes each policy as its own length-delimited entry message under field 2, using
    // defaultEntry as the template. An empty map writes nothing.
    GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetPolicies(),
        PoliciesDefaultEntryHolder.defaultEntry,
        2);
    // Written whenever present, even if it equals the default instance, so a reader's
    // hasAuditLoggingOptions still sees true.
    if (auditLoggingOptions_ != null) {
      output.writeMessage(3, getAuditLoggingOptions());
    }
    // Unknown fields go last. Bytes under field numbers this code does not handle are passed
    // through rather than dropped.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Fields never change after build, so the cached size stays valid
    // for the life of the message.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Uses the same skip rule as writeTo, so the computed size always matches the bytes written.
    if (action_ != Action.ALLOW.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, action_);
    }
    // Builds a temporary MapEntry for each policy to get its framed size under field 2, mirroring
    // how serializeStringMapTo writes it. The cost grows with map size, but only on the first
    // call.
    for (Map.Entry<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> entry
         : internalGetPolicies().getMap().entrySet()) {
      MapEntry<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy>
      policies__ = PoliciesDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream.computeMessageSize(2, policies__);
    }
    if (auditLoggingOptions_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getAuditLoggingOptions());
    }
    // Unknown fields count too, so the total matches writeTo exactly.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Same reference is equal without comparing fields.
    if (obj == this) {
     return true;
    }
    // A non-RBAC argument, such as a different Message type, is handed to the superclass
    // comparison.
    if (!(obj instanceof RBAC)) {
      return super.equals(obj);
    }
    RBAC other = (RBAC) obj;

    // Raw numbers are compared, so two unrecognized actions are equal only if their wire numbers
    // match.
    if (action_ != other.action_) return false;
    // Compares map fields. An unset map and an explicitly empty one both hold no entries.
    if (!internalGetPolicies().equals(
        other.internalGetPolicies())) return false;
    // Presence must match before content is compared, so unset differs from set-to-default even
    // though both read the same.
    if (hasAuditLoggingOptions() != other.hasAuditLoggingOptions()) return false;
    if (hasAuditLoggingOptions()) {
      if (!getAuditLoggingOptions()
          .equals(other.getAuditLoggingOptions())) return false;
    }
    // Messages that differ only in preserved unknown fields are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 stands for not computed. A hash that happens to be 0 is just recomputed on each call and
    // is still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor, then each field number and value with fixed multipliers. The order
    // matches equals, so equal messages hash equally.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ACTION_FIELD_NUMBER;
    // Action is always mixed in, even at 0, while policies and audit options are mixed in only
    // when non-empty or present.
    hash = (53 * hash) + action_;
    if (!internalGetPolicies().getMap().isEmpty()) {
      hash = (37 * hash) + POLICIES_FIELD_NUMBER;
      // The map's own hash covers all entries regardless of order, matching map equality.
      hash = (53 * hash) + internalGetPolicies().hashCode();
    }
    if (hasAuditLoggingOptions()) {
      hash = (37 * hash) + AUDIT_LOGGING_OPTIONS_FIELD_NUMBER;
      hash = (53 * hash) + getAuditLoggingOptions().hashCode();
    }
    // Unknown fields are hashed as well, to agree with equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static RBAC parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // All byte-based parseFrom overloads delegate to PARSER and report malformed input as
    // InvalidProtocolBufferException, with any partial result attached.
    return PARSER.parseFrom(data);
  }
  public static RBAC parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The registry is passed on to nested parsing. Null fails in Builder.mergeFrom.
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RBAC parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RBAC parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RBAC parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RBAC parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RBAC parseFrom(InputStream input)
      throws IOException {
    // Stream variants go through parseWithIOException, so a real I/O failure reaches the caller as
    // IOException rather than a protobuf parse error.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RBAC parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static RBAC parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can
    // follow one another on one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static RBAC parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static RBAC parseFrom(
      CodedInputStream input)
      throws IOException {
    // Reads from an existing CodedInputStream; the caller keeps control of the stream's position
    // and limits.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RBAC parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the default instance takes the fresh-builder branch of toBuilder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RBAC prototype) {
    // Merge semantics: fields the prototype left unset or at default keep the builder's defaults.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a bare builder is enough. Any other message is
    // merged field by field.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified through onChanged when this builder changes, so an enclosing
    // builder's cached state is cleared.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <p>
   * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC}
   * </p>
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      RBACOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Same descriptor as the message class, as reflection requires.
      return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
        int number) {
      // Read-only reflective map access; it never allocates and never sets bit 0x2.
      switch (number) {
        case 2:
          return internalGetPolicies();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMutableMapField(
        int number) {
      // Reflective writes go through internalGetMutablePolicies, which copies a frozen map and
      // marks policies as touched.
      switch (number) {
        case 2:
          return internalGetMutablePolicies();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the same shared accessor table as the message class.
      return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RBAC.class, RBAC.Builder.class);
    }

    /**
     * Builders come from newBuilder or toBuilder. The no-arg form has no parent to notify.
     */
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      // The parent receives change notifications from this nested builder.
      super(parent);

    }
    @Override
    public Builder clear() {
      // Resets unknown fields and the superclass state first.
      super.clear();
      // Clears every presence bit before the fields are reset.
      bitField0_ = 0;
      action_ = 0;
      // internalGetMutablePolicies sets bit 0x2 again, so after clear a buildPartial installs an
      // empty frozen map rather than leaving policies_ null.
      internalGetMutablePolicies().clear();
      auditLoggingOptions_ = null;
      // Disposing detaches the nested builder from this parent. A caller still holding it can no
      // longer change this builder.
      if (auditLoggingOptionsBuilder_ != null) {
        auditLoggingOptionsBuilder_.dispose();
        auditLoggingOptionsBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_descriptor;
    }

    @Override
    public RBAC getDefaultInstanceForType() {
      return RBAC.getDefaultInstance();
    }

    @Override
    public RBAC build() {
      // RBAC.isInitialized always returns true, so build gives the same result as buildPartial.
      RBAC result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public RBAC buildPartial() {
      // The constructor copies unknown fields. When no bit is set the result keeps every default
      // and buildPartial0 is skipped.
      RBAC result = new RBAC(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      // Marks the builder clean, so later edits notify the parent again.
      onBuilt();
      return result;
    }

    private void buildPartial0(RBAC result) {
      // Reads bitField0_ once, so every field is checked against the same snapshot.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.action_ = action_;
      }
      // Hands over the builder's own MapField and freezes it. The builder still holds it, but its
      // next mutation goes through internalGetMutablePolicies, which sees it is immutable and
      // copies first, so the built message never changes.
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.policies_ = internalGetPolicies();
        result.policies_.makeImmutable();
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // When a nested builder exists it holds the current value and is built here; otherwise the
        // plain field is used.
        result.auditLoggingOptions_ = auditLoggingOptionsBuilder_ == null
            ? auditLoggingOptions_
            : auditLoggingOptionsBuilder_.build();
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A same-type message takes the typed merge; any other Message goes through reflection in
      // the superclass.
      if (other instanceof RBAC) {
        return mergeFrom((RBAC)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(RBAC other) {
      // Merging the default instance changes nothing, so the method returns at once without
      // onChanged.
      if (other == RBAC.getDefaultInstance()) return this;
      // Only a non-zero action is copied, so merging a message whose action is ALLOW never
      // overwrites this builder. Example: this DENY, other ALLOW, result DENY.
      if (other.action_ != 0) {
        setActionValue(other.getActionValue());
      }
      // Entries from the other message replace entries with the same key; keys only this builder
      // has are kept.
      internalGetMutablePolicies().mergeFrom(
          other.internalGetPolicies());
      bitField0_ |= 0x00000002;
      // The nested options are merged field by field rather than replaced.
      if (other.hasAuditLoggingOptions()) {
        mergeAuditLoggingOptions(other.getAuditLoggingOptions());
      }
      // Unknown fields from both sides are combined.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field of this message can make it incomplete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected at once rather than deep inside nested parsing.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input or at the end of the current limit, which ends
          // the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Any number is stored, including
            // ones with no enum constant.
            case 8: {
              action_ = input.readEnum();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            // Tag 18 is field 2, length-delimited (2 << 3 | 2). Each record is one map entry, and
            // put means a key seen twice keeps its last value.
            case 18: {
              MapEntry<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy>
              policies__ = input.readMessage(
                  PoliciesDefaultEntryHolder.defaultEntry.getParserForType(),
                  extensionRegistry);
              internalGetMutablePolicies().getMutableMap().put(
                  policies__.getKey(), policies__.getValue());
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // Tag 26 is field 3, length-delimited (3 << 3 | 2). Parsing into the nested builder
            // merges repeated occurrences instead of replacing them.
            case 26: {
              input.readMessage(
                  getAuditLoggingOptionsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            default: {
              // Unhandled tags are kept as unknown fields. A false result means an end-group tag,
              // which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the parse error wraps an I/O failure, the original IOException is thrown instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails partway, since fields may already have changed and the
        // parent must hear of it.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Presence bits: 0x1 action, 0x2 policies, 0x4 audit logging options. Setters and parsing set
     * them, clear methods reset them, and buildPartial0 reads them.
     */
    private int bitField0_;

    private int action_ = 0;
    /**
     * <code>.envoy.config.rbac.v3.RBAC.Action action = 1;</code>
     *
     * @return The enum numeric value on the wire for action.
     */
    @Override public int getActionValue() {
      return action_;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.Action action = 1;</code>
     *
     * @param value The enum numeric value on the wire for action to set.
     * @return This builder for chaining.
     */
    public Builder setActionValue(int value) {
      // Any int is accepted, including numbers with no Action constant; writeTo emits them
      // unchanged.
      action_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.Action action = 1;</code>
     *
     * @return The action.
     */
    @Override
    public Action getAction() {
      Action result = Action.forNumber(action_);
      // Maps numbers without a constant to UNRECOGNIZED, exactly like the message accessor.
      return result == null ? Action.UNRECOGNIZED : result;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.Action action = 1;</code>
     *
     * @param value The action to set.
     * @return This builder for chaining.
     */
    public Builder setAction(Action value) {
      // Null is rejected. Passing UNRECOGNIZED makes getNumber throw IllegalArgumentException,
      // because it has no wire number.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      action_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.Action action = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearAction() {
      // Clearing the bit means buildPartial leaves the message's action at its default of 0.
      bitField0_ = (bitField0_ & ~0x00000001);
      action_ = 0;
      onChanged();
      return this;
    }

    /**
     * Null until the first mutation. After buildPartial the same object may be shared, frozen,
     * with the built message.
     */
    private MapField<
        String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> policies_;
    private MapField<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy>
        internalGetPolicies() {
      // The read path never allocates; an untouched builder reads the shared empty map field.
      if (policies_ == null) {
        return MapField.emptyMapField(
            PoliciesDefaultEntryHolder.defaultEntry);
      }
      return policies_;
    }
    private MapField<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy>
        internalGetMutablePolicies() {
      // Creates the map from the entry template on first write.
      if (policies_ == null) {
        policies_ = MapField.newMapField(
            PoliciesDefaultEntryHolder.defaultEntry);
      }
      // Copy-on-write: a map frozen by an earlier buildPartial is copied, so the message that
      // already holds it is left untouched.
      if (!policies_.isMutable()) {
        policies_ = policies_.copy();
      }
      // Every mutation path passes through here, so touching the map always marks it and notifies
      // the parent, even if nothing ends up changing.
      bitField0_ |= 0x00000002;
      onChanged();
      return policies_;
    }
    public int getPoliciesCount() {
      // Counts through the read path, so it never allocates.
      return internalGetPolicies().getMap().size();
    }
    /**
     * <code>map&lt;string, .envoy.config.rbac.v3.Policy&gt; policies = 2;</code>
     */
    @Override

    public boolean containsPolicies(
        String key) {
      // Same null-key rule as the message accessor.
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetPolicies().getMap().containsKey(key);
    }
    /**
     * Use {@link #getPoliciesMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> getPolicies() {
      // Deprecated alias for getPoliciesMap.
      return getPoliciesMap();
    }
    /**
     * <code>map&lt;string, .envoy.config.rbac.v3.Policy&gt; policies = 2;</code>
     */
    @Override

    public Map<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> getPoliciesMap() {
      // A read-only view through the read path. Mutations must go through the put, remove and
      // clear methods.
      return internalGetPolicies().getMap();
    }
    /**
     * <code>map&lt;string, .envoy.config.rbac.v3.Policy&gt; policies = 2;</code>
     */
    @Override

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy getPoliciesOrDefault(
        String key,
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> map =
          internalGetPolicies().getMap();
      // The default applies only when the key is absent; stored values are never null.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, .envoy.config.rbac.v3.Policy&gt; policies = 2;</code>
     */
    @Override

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy getPoliciesOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> map =
          internalGetPolicies().getMap();
      // Absent keys raise IllegalArgumentException with no message, as in the message class.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    public Builder clearPolicies() {
      // The bit is cleared but then set again by internalGetMutablePolicies, so the built message
      // gets an empty map instead of an unset one.
      bitField0_ = (bitField0_ & ~0x00000002);
      internalGetMutablePolicies().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <code>map&lt;string, .envoy.config.rbac.v3.Policy&gt; policies = 2;</code>
     */

    public Builder removePolicies(
        String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      // Removing an absent key changes nothing, yet still copies a frozen map and marks policies
      // as touched.
      internalGetMutablePolicies().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy>
        getMutablePolicies() {
      // Returns the live mutable map. Writes through it skip the null checks that putPolicies
      // does.
      bitField0_ |= 0x00000002;
      return internalGetMutablePolicies().getMutableMap();
    }
    /**
     * <code>map&lt;string, .envoy.config.rbac.v3.Policy&gt; policies = 2;</code>
     */
    public Builder putPolicies(
        String key,
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy value) {
      // Null keys and null values are both rejected, which keeps every lookup's non-null result
      // guarantee true.
      if (key == null) { throw new NullPointerException("map key"); }
      if (value == null) { throw new NullPointerException("map value"); }
      // Replaces any existing value under the same key.
      internalGetMutablePolicies().getMutableMap()
          .put(key, value);
      bitField0_ |= 0x00000002;
      return this;
    }
    /**
     * <code>map&lt;string, .envoy.config.rbac.v3.Policy&gt; policies = 2;</code>
     */

    public Builder putAllPolicies(
        Map<String, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy> values) {
      // Copies every entry in, replacing values under keys that already exist.
      internalGetMutablePolicies().getMutableMap()
          .putAll(values);
      bitField0_ |= 0x00000002;
      return this;
    }

    /**
     * The nested value lives either here or inside auditLoggingOptionsBuilder_, never both.
     * Creating the field builder sets this field to null.
     */
    private AuditLoggingOptions auditLoggingOptions_;
    private SingleFieldBuilderV3<
        AuditLoggingOptions, AuditLoggingOptions.Builder, AuditLoggingOptionsOrBuilder> auditLoggingOptionsBuilder_;
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
     * @return Whether the auditLoggingOptions field is set.
     */
    public boolean hasAuditLoggingOptions() {
      // Presence here comes from bit 0x4, not nullness, because once the nested builder exists
      // this field is null.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
     * @return The auditLoggingOptions.
     */
    public AuditLoggingOptions getAuditLoggingOptions() {
      // Reads from whichever holder is active. An unset value reads as the default instance.
      if (auditLoggingOptionsBuilder_ == null) {
        return auditLoggingOptions_ == null ? AuditLoggingOptions.getDefaultInstance() : auditLoggingOptions_;
      } else {
        return auditLoggingOptionsBuilder_.getMessage();
      }
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
     */
    public Builder setAuditLoggingOptions(AuditLoggingOptions value) {
      // Null is rejected on the plain path before it is stored.
      if (auditLoggingOptionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        auditLoggingOptions_ = value;
      } else {
        // When a nested builder is active, the value goes into it so existing references to that
        // builder stay in step.
        auditLoggingOptionsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
     */
    public Builder setAuditLoggingOptions(
        AuditLoggingOptions.Builder builderForValue) {
      // The given builder is built at once, so its later changes do not reach this builder.
      if (auditLoggingOptionsBuilder_ == null) {
        auditLoggingOptions_ = builderForValue.build();
      } else {
        auditLoggingOptionsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
     */
    public Builder mergeAuditLoggingOptions(AuditLoggingOptions value) {
      if (auditLoggingOptionsBuilder_ == null) {
        // Merges field by field only when a non-default value is already set. Otherwise the
        // incoming value is adopted as is. Example: unset or default options plus a value V gives
        // exactly V.
        if (((bitField0_ & 0x00000004) != 0) &&
          auditLoggingOptions_ != null &&
          auditLoggingOptions_ != AuditLoggingOptions.getDefaultInstance()) {
          // getAuditLoggingOptionsBuilder moves storage into a nested builder, so later reads go
          // through auditLoggingOptionsBuilder_.
          getAuditLoggingOptionsBuilder().mergeFrom(value);
        } else {
          auditLoggingOptions_ = value;
        }
      } else {
        auditLoggingOptionsBuilder_.mergeFrom(value);
      }
      // Presence is set even if the merged-in value is the default instance.
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
     */
    public Builder clearAuditLoggingOptions() {
      // Clears presence and both holders, so build leaves the message's field null.
      bitField0_ = (bitField0_ & ~0x00000004);
      auditLoggingOptions_ = null;
      if (auditLoggingOptionsBuilder_ != null) {
        auditLoggingOptionsBuilder_.dispose();
        auditLoggingOptionsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
     */
    public AuditLoggingOptions.Builder getAuditLoggingOptionsBuilder() {
      // Marks the field present even if the caller never edits the returned builder, so the built
      // message then has empty options and hasAuditLoggingOptions is true.
      bitField0_ |= 0x00000004;
      onChanged();
      return getAuditLoggingOptionsFieldBuilder().getBuilder();
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
     */
    public AuditLoggingOptionsOrBuilder getAuditLoggingOptionsOrBuilder() {
      // A builder-backed view reflects edits still in progress; otherwise the stored message or
      // the default is returned.
      if (auditLoggingOptionsBuilder_ != null) {
        return auditLoggingOptionsBuilder_.getMessageOrBuilder();
      } else {
        return auditLoggingOptions_ == null ?
            AuditLoggingOptions.getDefaultInstance() : auditLoggingOptions_;
      }
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions audit_logging_options = 3;</code>
     */
    private SingleFieldBuilderV3<
        AuditLoggingOptions, AuditLoggingOptions.Builder, AuditLoggingOptionsOrBuilder> 
        getAuditLoggingOptionsFieldBuilder() {
      // Created on first need, seeded with the current value, linked to this builder for change
      // notices, and told whether this builder is clean.
      if (auditLoggingOptionsBuilder_ == null) {
        auditLoggingOptionsBuilder_ = new SingleFieldBuilderV3<
            AuditLoggingOptions, AuditLoggingOptions.Builder, AuditLoggingOptionsOrBuilder>(
                getAuditLoggingOptions(),
                getParentForChildren(),
                isClean());
        // Drops the plain reference, since from now on the nested builder alone holds the value.
        auditLoggingOptions_ = null;
      }
      return auditLoggingOptionsBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Delegates to the superclass; marked final so subclasses cannot change unknown-field
      // handling.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Delegates to the superclass, which combines the given set with the existing unknown
      // fields.
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Shared all-default message. getDefaultInstance returns it, newBuilder starts from it, and
   * merges compare against it by reference.
   */
  private static final RBAC DEFAULT_INSTANCE;
  static {
    // Built in the static initializer with the no-arg constructor, so every field holds its
    // default.
    DEFAULT_INSTANCE = new RBAC();
  }

  public static RBAC getDefaultInstance() {
    // Always returns the same object, so reference comparison with it is reliable.
    return DEFAULT_INSTANCE;
  }

  private static final Parser<RBAC>
      PARSER = new AbstractParser<RBAC>() {
    @Override
    public RBAC parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing goes through a fresh builder, so nested and unknown fields are handled exactly as
      // in Builder.mergeFrom.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Whatever was parsed before the failure is attached to the exception, so callers can
        // inspect a partial result.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // A missing-required-field error is turned into a parse error, so callers only need to
        // catch one exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Other I/O failures are wrapped the same way, with the partial message attached.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; parseFrom in the library may check it
      // afterwards.
      return builder.buildPartial();
    }
  };

  public static Parser<RBAC> parser() {
    // The same parser instance is shared by every caller; it keeps no state between calls.
    return PARSER;
  }

  @Override
  public Parser<RBAC> getParserForType() {
    // Returns the same static PARSER that parser() returns.
    return PARSER;
  }

  @Override
  public RBAC getDefaultInstanceForType() {
    // Returns the same shared default message that getDefaultInstance returns.
    return DEFAULT_INSTANCE;
  }

  /**
   * Read-only view shared by AuditLoggingOptions and its Builder, so code can read either without
   * knowing which one it holds.
   */
  public interface AuditLoggingOptionsOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditCondition audit_condition = 1;</code>
     * @return The enum numeric value on the wire for auditCondition.
     */
    int getAuditConditionValue();
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditCondition audit_condition = 1;</code>
     * @return The auditCondition.
     */
    AuditLoggingOptions.AuditCondition getAuditCondition();

    /**
     * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
     */
    List<AuditLoggingOptions.AuditLoggerConfig> 
        getLoggerConfigsList();
    /**
     * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
     */
    AuditLoggingOptions.AuditLoggerConfig getLoggerConfigs(int index);
    /**
     * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
     */
    int getLoggerConfigsCount();
    /**
     * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
     */
    List<? extends AuditLoggingOptions.AuditLoggerConfigOrBuilder> 
        getLoggerConfigsOrBuilderList();
    /**
     * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
     */
    AuditLoggingOptions.AuditLoggerConfigOrBuilder getLoggerConfigsOrBuilder(
        int index);
  }
  /**
   * <p>
   * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.AuditLoggingOptions}
   * </p>
   */
  public static final class AuditLoggingOptions extends
      GeneratedMessageV3 implements
      AuditLoggingOptionsOrBuilder {
    /**
     * Fixed serial version for this nested message class.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Only the condition is reset here. loggerConfigs_ is always assigned by the builder's
     * buildPartialRepeatedFields, which runs before buildPartial0.
     */
    private AuditLoggingOptions(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.auditCondition_ = 0;
      this.memoizedIsInitialized = -1;
    }

    /**
     * The default message holds the shared empty list, so getLoggerConfigsList never returns null.
     */
    private AuditLoggingOptions() {
      this.memoizedIsInitialized = -1;
      this.auditCondition_ = 0;
      this.loggerConfigs_ = Collections.emptyList();
    }

    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
      return new AuditLoggingOptions();
    }

    public static final Descriptors.Descriptor getDescriptor() {
      // Descriptor for this nested message. AuditCondition takes its enum type 0 from it.
      return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_AuditLoggingOptions_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the nested message and its builder to their shared accessor table.
      return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_AuditLoggingOptions_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AuditLoggingOptions.class, AuditLoggingOptions.Builder.class);
    }

    /**
     * Protobuf enum {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditCondition}
     */
    public enum AuditCondition
        implements ProtocolMessageEnum {
      /**
       * <code>NONE = 0;</code>
       */
      NONE(0),
      /**
       * <code>ON_DENY = 1;</code>
       */
      ON_DENY(1),
      /**
       * <code>ON_ALLOW = 2;</code>
       */
      ON_ALLOW(2),
      /**
       * <code>ON_DENY_AND_ALLOW = 3;</code>
       */
      ON_DENY_AND_ALLOW(3),
      /**
       * Stands for wire numbers that have no constant. It is never written, because getNumber
       * rejects it.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>NONE = 0;</code>
       */
      public static final int NONE_VALUE = 0;
      /**
       * <code>ON_DENY = 1;</code>
       */
      public static final int ON_DENY_VALUE = 1;
      /**
       * <code>ON_ALLOW = 2;</code>
       */
      public static final int ON_ALLOW_VALUE = 2;
      /**
       * <code>ON_DENY_AND_ALLOW = 3;</code>
       */
      public static final int ON_DENY_AND_ALLOW_VALUE = 3;


      public final int getNumber() {
        // UNRECOGNIZED has no wire number of its own, so asking for one is an error. Use the raw
        // value accessor instead.
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static AuditCondition valueOf(int value) {
        // Deprecated alias kept for older callers; it gives the same result as forNumber.
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static AuditCondition forNumber(int value) {
        // Maps wire numbers to constants. Numbers outside 0 to 3 give null, for example 4 gives
        // null; the field accessors turn that into UNRECOGNIZED.
        switch (value) {
          case 0: return NONE;
          case 1: return ON_DENY;
          case 2: return ON_ALLOW;
          case 3: return ON_DENY_AND_ALLOW;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<AuditCondition>
          internalGetValueMap() {
        // The runtime uses this map to resolve enum numbers while parsing and in reflection.
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          AuditCondition> internalValueMap =
            new Internal.EnumLiteMap<AuditCondition>() {
              @Override
              public AuditCondition findValueByNumber(int number) {
                // Delegates to forNumber, so the null-for-unknown rule applies here too.
                return AuditCondition.forNumber(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // UNRECOGNIZED is rejected first because it has no entry in the descriptor.
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        // Uses the constant's ordinal as an index into the descriptor's values, which relies on
        // the constants being declared in descriptor order.
        return getDescriptor().getValues().get(ordinal());
      }
      @Override
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // This enum is the first enum type declared in AuditLoggingOptions' descriptor.
        return AuditLoggingOptions.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached once, because values() returns a new array on every call.
       */
      private static final AuditCondition[] VALUES = values();

      public static AuditCondition valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // A descriptor from a different enum type is rejected rather than matched by index.
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // Index -1 stands for a value the descriptor does not define, which maps to UNRECOGNIZED.
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
      }

      /**
       * The wire number for each constant, and -1 for UNRECOGNIZED.
       */
      private final int value;

      AuditCondition(int value) {
        this.value = value;
      }

    }

    /**
     * Read-only view shared by AuditLoggerConfig and its Builder.
     */
    public interface AuditLoggerConfigOrBuilder extends
        MessageOrBuilder {

      /**
       * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
       * @return Whether the auditLogger field is set.
       */
      boolean hasAuditLogger();
      /**
       * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
       * @return The auditLogger.
       */
      TypedExtensionConfig getAuditLogger();
      /**
       * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
       */
      TypedExtensionConfigOrBuilder getAuditLoggerOrBuilder();

      /**
       * <pre>
       * Whether it is optional.
       * </pre>
       *
       * <code>bool is_optional = 2;</code>
       * @return The isOptional.
       */
      boolean getIsOptional();
    }
    /**
     * <p>
     * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig}
     * </p>
     */
    public static final class AuditLoggerConfig extends
        GeneratedMessageV3 implements
        AuditLoggerConfigOrBuilder {
      /**
       * Fixed serial version for this innermost message class.
       */
      private static final long serialVersionUID = 0L;

      private AuditLoggerConfig(GeneratedMessageV3.Builder<?> builder) {
        // Fields not set by the builder keep their defaults: a null logger and isOptional false.
        super(builder);
      }

      /**
       * Used for the default instance and newInstance; every field keeps its initial value.
       */
      private AuditLoggerConfig() {
      }

      @SuppressWarnings({"unused"})
      protected Object newInstance(
          UnusedPrivateParameter unused) {
        // Reflection hook that returns a new empty config.
        return new AuditLoggerConfig();
      }

      public static final Descriptors.Descriptor getDescriptor() {
        // Descriptor for the innermost message type.
        return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_AuditLoggingOptions_AuditLoggerConfig_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds this message and its builder to their shared accessor table.
        return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_AuditLoggingOptions_AuditLoggerConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AuditLoggerConfig.class, AuditLoggerConfig.Builder.class);
      }

      public static final int AUDIT_LOGGER_FIELD_NUMBER = 1;
      /**
       * Presence is tracked by nullness, the same pattern as the options field in the outer
       * message.
       */
      private TypedExtensionConfig auditLogger_;
      /**
       * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
       * @return Whether the auditLogger field is set.
       */
      @Override
      public boolean hasAuditLogger() {
        // True only when a value was copied in from a builder or a parse.
        return auditLogger_ != null;
      }
      /**
       * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
       * @return The auditLogger.
       */
      @Override
      public TypedExtensionConfig getAuditLogger() {
        // Unset reads as the default TypedExtensionConfig; use hasAuditLogger to tell the two
        // apart.
        return auditLogger_ == null ? TypedExtensionConfig.getDefaultInstance() : auditLogger_;
      }
      /**
       * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
       */
      @Override
      public TypedExtensionConfigOrBuilder getAuditLoggerOrBuilder() {
        // Unset reads as the default instance here too.
        return auditLogger_ == null ? TypedExtensionConfig.getDefaultInstance() : auditLogger_;
      }

      public static final int IS_OPTIONAL_FIELD_NUMBER = 2;
      /**
       * Defaults to false, which is also the value that is not serialized.
       */
      private boolean isOptional_ = false;
      /**
       * <pre>
       * Whether it is optional.
       * </pre>
       *
       * <code>bool is_optional = 2;</code>
       * @return The isOptional.
       */
      @Override
      public boolean getIsOptional() {
        // Returns the stored flag; false both when unset and when explicitly set to false.
        return isOptional_;
      }

      /**
       * Same cache scheme as the other messages: -1 unknown, 1 true, 0 false.
       */
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        // Nothing here can fail the check, so the first call stores 1.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // The logger is written whenever present, even if it equals its default instance.
        if (auditLogger_ != null) {
          output.writeMessage(1, getAuditLogger());
        }
        // Only true is written. Example: false emits nothing, and a reader sees false again.
        if (isOptional_ != false) {
          output.writeBool(2, isOptional_);
        }
        // Unrecognized fields are written back unchanged after the known ones.
        getUnknownFields().writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // -1 means not yet computed; the value is fixed once the message is built.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Mirrors the writeTo conditions exactly, so the size matches the written bytes.
        if (auditLogger_ != null) {
          size += CodedOutputStream
            .computeMessageSize(1, getAuditLogger());
        }
        if (isOptional_ != false) {
          size += CodedOutputStream
            .computeBoolSize(2, isOptional_);
        }
        // Unknown fields count toward the total.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
      }

      @Override
      public boolean equals(final Object obj) {
        // Same reference is equal without comparing fields.
        if (obj == this) {
         return true;
        }
        // Other types are handed to the superclass comparison.
        if (!(obj instanceof AuditLoggerConfig)) {
          return super.equals(obj);
        }
        AuditLoggerConfig other = (AuditLoggerConfig) obj;

        // Presence must match before the logger contents are compared.
        if (hasAuditLogger() != other.hasAuditLogger()) return false;
        if (hasAuditLogger()) {
          if (!getAuditLogger()
              .equals(other.getAuditLogger())) return false;
        }
        // The flag is compared directly.
        if (getIsOptional()
            != other.getIsOptional()) return false;
        // Configs that differ only in unknown fields are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      @Override
      public int hashCode() {
        // 0 means not yet computed.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        // Mixes the descriptor first, like the other messages.
        hash = (19 * hash) + getDescriptor().hashCode();
        // The logger contributes only when present, while the flag always contributes through
        // hashBoolean. This matches what equals compares.
        if (hasAuditLogger()) {
          hash = (37 * hash) + AUDIT_LOGGER_FIELD_NUMBER;
          hash = (53 * hash) + getAuditLogger().hashCode();
        }
        hash = (37 * hash) + IS_OPTIONAL_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getIsOptional());
        // Unknown fields are mixed last.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static AuditLoggerConfig parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        // Delegates to PARSER; malformed bytes raise InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
      }
      public static AuditLoggerConfig parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static AuditLoggerConfig parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static AuditLoggerConfig parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static AuditLoggerConfig parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static AuditLoggerConfig parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static AuditLoggerConfig parseFrom(InputStream input)
          throws IOException {
        // Real stream failures surface as IOException.
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static AuditLoggerConfig parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static AuditLoggerConfig parseDelimitedFrom(InputStream input)
          throws IOException {
        // Reads a varint length prefix first, so configs can be read one after another from one
        // stream.
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static AuditLoggerConfig parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static AuditLoggerConfig parseFrom(
          CodedInputStream input)
          throws IOException {
        // Reads from a caller-owned CodedInputStream at its current position.
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static AuditLoggerConfig parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        // Starts from the default instance's fresh builder.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(AuditLoggerConfig prototype) {
        // Merges the prototype into an empty builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // The default instance needs no copy; any other config is merged field by field.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        // The nested builder reports changes to its parent.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * <p>
       * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig}
       * </p>
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          AuditLoggerConfigOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          // Same descriptor as the message class.
          return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_AuditLoggingOptions_AuditLoggerConfig_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          // Binds the same shared accessor table as the message class.
          return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_AuditLoggingOptions_AuditLoggerConfig_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  AuditLoggerConfig.class, AuditLoggerConfig.Builder.class);
        }

        /**
         * Obtain builders through newBuilder or toBuilder.
         */
        private Builder() {

        }

        private Builder(
            BuilderParent parent) {
          // Links this builder to a parent for change notices.
          super(parent);

        }
        @Override
        public Builder clear() {
          // Resets unknown fields, then clears presence bits and both holders of the logger.
          super.clear();
          bitField0_ = 0;
          auditLogger_ = null;
          if (auditLoggerBuilder_ != null) {
            // Detaches the nested logger builder, so edits made through it no longer reach this
            // builder.
            auditLoggerBuilder_.dispose();
            auditLoggerBuilder_ = null;
          }
          // The flag goes back to its unset default of false.
          isOptional_ = false;
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          // Same descriptor as the message class.
          return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_AuditLoggingOptions_AuditLoggerConfig_descriptor;
        }

        @Override
        public AuditLoggerConfig getDefaultInstanceForType() {
          // Returns the shared all-default config.
          return AuditLoggerConfig.getDefaultInstance();
        }

        @Override
        public AuditLoggerConfig build() {
          // isInitialized always returns true here, so build never throws for a missing field.
          AuditLoggerConfig result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public AuditLoggerConfig buildPartial() {
          // Copies only touched fields. With no bits set the result equals the default instance.
          AuditLoggerConfig result = new AuditLoggerConfig(this);
          if (bitField0_ != 0) { buildPartial0(result); }
          // Marks the builder clean after building.
          onBuilt();
          return result;
        }

        private void buildPartial0(AuditLoggerConfig result) {
          // Bit 0x1 covers auditLogger and bit 0x2 covers isOptional.
          int from_bitField0_ = bitField0_;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            // A nested builder, if one exists, holds the current logger and is built here.
            result.auditLogger_ = auditLoggerBuilder_ == null
                ? auditLogger_
                : auditLoggerBuilder_.build();
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            // The flag is copied only when it was touched.
            result.isOptional_ = isOptional_;
          }
        }

        @Override
        public Builder mergeFrom(Message other) {
          // Same-type merge goes to the typed overload; others use reflection.
          if (other instanceof AuditLoggerConfig) {
            return mergeFrom((AuditLoggerConfig)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(AuditLoggerConfig other) {
          // The default instance contributes nothing.
          if (other == AuditLoggerConfig.getDefaultInstance()) return this;
          // The logger is merged field by field rather than replaced.
          if (other.hasAuditLogger()) {
            mergeAuditLogger(other.getAuditLogger());
          }
          // Only true is copied, so merging a config whose flag is false never clears a true flag
          // already here.
          if (other.getIsOptional() != false) {
            setIsOptional(other.getIsOptional());
          }
          // Unknown fields from both configs are combined.
          this.mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          // No field can make this builder incomplete.
          return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // A null registry is rejected up front.
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              // 0 means end of input or end of the current limit.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1, length-delimited (1 << 3 | 2). Repeated occurrences merge
                // into the same nested builder.
                case 10: {
                  input.readMessage(
                      getAuditLoggerFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10
                // Tag 16 is field 2 as a varint (2 << 3 | 0). The last occurrence wins.
                case 16: {
                  isOptional_ = input.readBool();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 16
                default: {
                  // Unhandled tags are kept as unknown fields; an end-group tag stops the loop.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (InvalidProtocolBufferException e) {
            // Rethrows a wrapped I/O failure as its original IOException.
            throw e.unwrapIOException();
          } finally {
            // Notifies the parent even when parsing fails partway.
            onChanged();
          } // finally
          return this;
        }
        /**
         * Presence bits: 0x1 auditLogger, 0x2 isOptional.
         */
        private int bitField0_;

        /**
         * Holds the logger while no nested builder exists.
         */
        private TypedExtensionConfig auditLogger_;
        /**
         * Once created, this holds the logger and auditLogger_ stays null.
         */
        private SingleFieldBuilderV3<
            TypedExtensionConfig, TypedExtensionConfig.Builder, TypedExtensionConfigOrBuilder> auditLoggerBuilder_;
        /**
         * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
         * @return Whether the auditLogger field is set.
         */
        public boolean hasAuditLogger() {
          // Reads the bit, since auditLogger_ is null while the nested builder is active.
          return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
         * @return The auditLogger.
         */
        public TypedExtensionConfig getAuditLogger() {
          // Reads from whichever holder is active; unset reads as the default.
          if (auditLoggerBuilder_ == null) {
            return auditLogger_ == null ? TypedExtensionConfig.getDefaultInstance() : auditLogger_;
          } else {
            return auditLoggerBuilder_.getMessage();
          }
        }
        /**
         * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
         */
        public Builder setAuditLogger(TypedExtensionConfig value) {
          // Null is rejected on the plain path.
          if (auditLoggerBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            auditLogger_ = value;
          } else {
            // With an active nested builder the value is stored there, so references to that
            // builder stay current.
            auditLoggerBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
         */
        public Builder setAuditLogger(
            TypedExtensionConfig.Builder builderForValue) {
          if (auditLoggerBuilder_ == null) {
            // The given builder is built at once; its later edits do not carry over.
            auditLogger_ = builderForValue.build();
          } else {
            auditLoggerBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
         */
        public Builder mergeAuditLogger(TypedExtensionConfig value) {
          if (auditLoggerBuilder_ == null) {
            // Merges only into an existing non-default value; otherwise the incoming value is
            // adopted as is.
            if (((bitField0_ & 0x00000001) != 0) &&
              auditLogger_ != null &&
              auditLogger_ != TypedExtensionConfig.getDefaultInstance()) {
              // Switches storage to a nested builder for this merge and all later ones.
              getAuditLoggerBuilder().mergeFrom(value);
            } else {
              auditLogger_ = value;
            }
          } else {
            auditLoggerBuilder_.mergeFrom(value);
          }
          // Marks the logger present even when the merged value is the default.
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
         */
        public Builder clearAuditLogger() {
          // Clears presence and both holders, so the built config has no logger.
          bitField0_ = (bitField0_ & ~0x00000001);
          auditLogger_ = null;
          if (auditLoggerBuilder_ != null) {
            auditLoggerBuilder_.dispose();
            auditLoggerBuilder_ = null;
          }
          onChanged();
          return this;
        }
        /**
         * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
         */
        public TypedExtensionConfig.Builder getAuditLoggerBuilder() {
          // Marks the logger present even if the returned builder is never edited.
          bitField0_ |= 0x00000001;
          onChanged();
          // Creates the nested builder on first call and returns its message builder.
          return getAuditLoggerFieldBuilder().getBuilder();
        }
        /**
         * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
         */
        public TypedExtensionConfigOrBuilder getAuditLoggerOrBuilder() {
          // A builder-backed view shows edits still in progress.
          if (auditLoggerBuilder_ != null) {
            return auditLoggerBuilder_.getMessageOrBuilder();
          } else {
            // Without a nested builder, returns the stored logger or the default.
            return auditLogger_ == null ?
                TypedExtensionConfig.getDefaultInstance() : auditLogger_;
          }
        }
        /**
         * <code>.envoy.config.core.v3.TypedExtensionConfig audit_logger = 1;</code>
         */
        private SingleFieldBuilderV3<
            TypedExtensionConfig, TypedExtensionConfig.Builder, TypedExtensionConfigOrBuilder> 
            getAuditLoggerFieldBuilder() {
          // Created lazily, seeded with the current logger, linked to this builder for change
          // notices, and given this builder's clean state.
          if (auditLoggerBuilder_ == null) {
            auditLoggerBuilder_ = new SingleFieldBuilderV3<
                TypedExtensionConfig, TypedExtensionConfig.Builder, TypedExtensionConfigOrBuilder>(
                    getAuditLogger(),
                    getParentForChildren(),
                    isClean());
            // Drops the plain reference, since the nested builder now holds the value.
            auditLogger_ = null;
          }
          return auditLoggerBuilder_;
        }

        /**
         * Builder copy of the flag; Java's default gives false.
         */
        private boolean isOptional_ ;
        /**
         * <pre>
         * Whether it is optional.
         * </pre>
         *
         * <code>bool is_optional = 2;</code>
         * @return The isOptional.
         */
        @Override
        public boolean getIsOptional() {
          // Returns the builder's current flag.
          return isOptional_;
        }
        /**
         * <pre>
         * Whether it is optional.
         * </pre>
         *
         * <code>bool is_optional = 2;</code>
         * @param value The isOptional to set.
         * @return This builder for chaining.
         */
        public Builder setIsOptional(boolean value) {

          // Setting false still marks the bit, but the built config omits false on the wire
          // anyway.
          isOptional_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * Whether it is optional.
         * </pre>
         *
         * <code>bool is_optional = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsOptional() {
          // Clears presence and the flag, so the built config keeps false.
          bitField0_ = (bitField0_ & ~0x00000002);
          isOptional_ = false;
          onChanged();
          return this;
        }
        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
          // Delegates to the superclass; marked final so subclasses cannot change it.
          return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
          // Delegates to the superclass, which combines the given set with the existing unknown
          // fields.
          return super.mergeUnknownFields(unknownFields);
        }

      }

      /**
       * Shared all-default config, used as the builder seed and as the merge no-op marker.
       */
      private static final AuditLoggerConfig DEFAULT_INSTANCE;
      static {
        // Built with the no-arg constructor, so the logger is null and the flag is false.
        DEFAULT_INSTANCE = new AuditLoggerConfig();
      }

      public static AuditLoggerConfig getDefaultInstance() {
        // Always returns the same instance.
        return DEFAULT_INSTANCE;
      }

      private static final Parser<AuditLoggerConfig>
          PARSER = new AbstractParser<AuditLoggerConfig>() {
        @Override
        public AuditLoggerConfig parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // Parses through a fresh builder, so parsing follows Builder.mergeFrom exactly.
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // The partly parsed config rides along on the exception.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            // Converted so callers catch a single exception type.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            // Other I/O failures are wrapped with the partial config attached.
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          // Returns without an initialization check; none is needed here.
          return builder.buildPartial();
        }
      };

      public static Parser<AuditLoggerConfig> parser() {
        // The shared parser keeps no state between calls.
        return PARSER;
      }

      @Override
      public Parser<AuditLoggerConfig> getParserForType() {
        // Returns the same static parser.
        return PARSER;
      }

      @Override
      public AuditLoggerConfig getDefaultInstanceForType() {
        // Returns the shared default config.
        return DEFAULT_INSTANCE;
      }

    }

    public static final int AUDIT_CONDITION_FIELD_NUMBER = 1;
    /**
     * Raw wire number, so unknown conditions survive a round trip.
     */
    private int auditCondition_;
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditCondition audit_condition = 1;</code>
     * @return The enum numeric value on the wire for auditCondition.
     */
    @Override public int getAuditConditionValue() {
      // Returns the stored number even if no constant matches it.
      return auditCondition_;
    }
    /**
     * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditCondition audit_condition = 1;</code>
     * @return The auditCondition.
     */
    @Override public AuditCondition getAuditCondition() {
      // Numbers without a constant read as UNRECOGNIZED. Example: 9 gives UNRECOGNIZED, while the
      // value accessor returns 9.
      AuditCondition result = AuditCondition.forNumber(auditCondition_);
      return result == null ? AuditCondition.UNRECOGNIZED : result;
    }

    public static final int LOGGER_CONFIGS_FIELD_NUMBER = 2;
    /**
     * Never null in a built message. It is the shared empty list, an unmodifiable wrapper, another
     * message's list taken over by merge, or the repeated builder's built list.
     */
    @SuppressWarnings("serial")
    private List<AuditLoggerConfig> loggerConfigs_;
    /**
     * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
     */
    @Override
    public List<AuditLoggerConfig> getLoggerConfigsList() {
      // Returned directly without copying. buildPartialRepeatedFields has already made it
      // unmodifiable.
      return loggerConfigs_;
    }
    /**
     * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
     */
    @Override
    public List<? extends AuditLoggerConfigOrBuilder> 
        getLoggerConfigsOrBuilderList() {
      // The same list seen as read-only views, since each config is its own view.
      return loggerConfigs_;
    }
    /**
     * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
     */
    @Override
    public int getLoggerConfigsCount() {
      // Size of the stored list; 0 when none were added.
      return loggerConfigs_.size();
    }
    /**
     * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
     */
    @Override
    public AuditLoggerConfig getLoggerConfigs(int index) {
      // An out-of-range index throws from the list itself.
      return loggerConfigs_.get(index);
    }
    /**
     * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
     */
    @Override
    public AuditLoggerConfigOrBuilder getLoggerConfigsOrBuilder(
        int index) {
      // Same lookup as getLoggerConfigs, typed as the view interface.
      return loggerConfigs_.get(index);
    }

    /**
     * Both constructors set this to -1.
     */
    private byte memoizedIsInitialized;
    @Override
    public final boolean isInitialized() {
      // No field can fail the check, so the first call stores 1.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // NONE is the default and is left out of the output.
      if (auditCondition_ != AuditCondition.NONE.getNumber()) {
        output.writeEnum(1, auditCondition_);
      }
      // Each config is written as a separate field 2 record, in list order. An empty list writes
      // nothing.
      for (int i = 0; i < loggerConfigs_.size(); i++) {
        output.writeMessage(2, loggerConfigs_.get(i));
      }
      // Unknown fields are written after the known ones.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed; the list does not change after build.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Same rule as writeTo, so size and bytes agree.
      if (auditCondition_ != AuditCondition.NONE.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, auditCondition_);
      }
      // Adds each config's framed size, in the same order writeTo uses.
      for (int i = 0; i < loggerConfigs_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, loggerConfigs_.get(i));
      }
      // Unknown fields are included in the total.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Same reference is equal without comparing fields.
      if (obj == this) {
       return true;
      }
      // Other types are handed to the superclass comparison.
      if (!(obj instanceof AuditLoggingOptions)) {
        return super.equals(obj);
      }
      AuditLoggingOptions other = (AuditLoggingOptions) obj;

      // Raw condition numbers are compared. List equality also depends on order, so the same
      // configs in a different order are not equal.
      if (auditCondition_ != other.auditCondition_) return false;
      if (!getLoggerConfigsList()
          .equals(other.getLoggerConfigsList())) return false;
      // Options that differ only in unknown fields are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + AUDIT_CONDITION_FIELD_NUMBER;
      // The condition is always mixed, even NONE.
      hash = (53 * hash) + auditCondition_;
      // The list contributes only when non-empty, which agrees with equals because an empty list
      // compares equal to any other empty list.
      if (getLoggerConfigsCount() > 0) {
        hash = (37 * hash) + LOGGER_CONFIGS_FIELD_NUMBER;
        hash = (53 * hash) + getLoggerConfigsList().hashCode();
      }
      // Unknown fields are mixed last.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static AuditLoggingOptions parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Delegates to PARSER; malformed input raises InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static AuditLoggingOptions parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AuditLoggingOptions parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AuditLoggingOptions parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AuditLoggingOptions parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AuditLoggingOptions parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AuditLoggingOptions parseFrom(InputStream input)
        throws IOException {
      // Stream failures surface as IOException.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static AuditLoggingOptions parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static AuditLoggingOptions parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a length prefix, then one message.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static AuditLoggingOptions parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static AuditLoggingOptions parseFrom(
        CodedInputStream input)
        throws IOException {
      // Reads from a caller-owned CodedInputStream at its current position.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static AuditLoggingOptions parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance's fresh builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AuditLoggingOptions prototype) {
      // Merges the prototype into an empty builder; its list ends up shared, not copied, until the
      // builder is next mutated.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance needs no copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The nested builder notifies its parent of changes.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <p>
     * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.AuditLoggingOptions}
     * </p>
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        AuditLoggingOptionsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as the message class.
        return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_AuditLoggingOptions_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the same shared accessor table as the message class.
        return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_AuditLoggingOptions_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AuditLoggingOptions.class, AuditLoggingOptions.Builder.class);
      }

      /**
       * Obtain builders through newBuilder or toBuilder.
       */
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        // Links this builder to a parent for change notices.
        super(parent);

      }
      @Override
      public Builder clear() {
        // Resets unknown fields first.
        super.clear();
        bitField0_ = 0;
        auditCondition_ = 0;
        // In plain mode the list goes back to the shared empty list. In builder mode the repeated
        // builder is emptied but kept.
        if (loggerConfigsBuilder_ == null) {
          loggerConfigs_ = Collections.emptyList();
        } else {
          loggerConfigs_ = null;
          loggerConfigsBuilder_.clear();
        }
        // Bit 0x2 here means this builder owns a private mutable list. Clearing it makes the next
        // add copy first.
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        // Same descriptor as the message class.
        return RbacProto.internal_static_envoy_config_rbac_v3_RBAC_AuditLoggingOptions_descriptor;
      }

      @Override
      public AuditLoggingOptions getDefaultInstanceForType() {
        // Returns the shared all-default options.
        return AuditLoggingOptions.getDefaultInstance();
      }

      @Override
      public AuditLoggingOptions build() {
        // isInitialized is always true here, so build never throws for a missing field.
        AuditLoggingOptions result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public AuditLoggingOptions buildPartial() {
        // The list must always be assigned, because this constructor leaves it null, so repeated
        // fields are handled before and apart from the bit check.
        AuditLoggingOptions result = new AuditLoggingOptions(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        // Marks the builder clean after building.
        onBuilt();
        return result;
      }

      private void buildPartialRepeatedFields(AuditLoggingOptions result) {
        // In plain mode an owned list is wrapped unmodifiable and ownership is dropped. The built
        // message shares it, and the builder's next mutation copies it again.
        if (loggerConfigsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            loggerConfigs_ = Collections.unmodifiableList(loggerConfigs_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.loggerConfigs_ = loggerConfigs_;
        } else {
          // In builder mode the repeated builder produces the list for the message.
          result.loggerConfigs_ = loggerConfigsBuilder_.build();
        }
      }

      private void buildPartial0(AuditLoggingOptions result) {
        // Only the condition bit matters here; the list was already handled.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.auditCondition_ = auditCondition_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Same-type merge goes to the typed overload; other messages use reflection.
        if (other instanceof AuditLoggingOptions) {
          return mergeFrom((AuditLoggingOptions)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(AuditLoggingOptions other) {
        // The default instance contributes nothing.
        if (other == AuditLoggingOptions.getDefaultInstance()) return this;
        // Only a non-NONE condition overwrites this builder's condition.
        if (other.auditCondition_ != 0) {
          setAuditConditionValue(other.getAuditConditionValue());
        }
        if (loggerConfigsBuilder_ == null) {
          // An empty incoming list changes nothing.
          if (!other.loggerConfigs_.isEmpty()) {
            // If this builder's list is empty, it adopts the other message's list by reference and
            // marks it not owned, so the first later mutation copies it.
            if (loggerConfigs_.isEmpty()) {
              loggerConfigs_ = other.loggerConfigs_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              // Otherwise this builder appends to its own copy. Example: this [a], other [b, c],
              // result [a, b, c].
              ensureLoggerConfigsIsMutable();
              loggerConfigs_.addAll(other.loggerConfigs_);
            }
            onChanged();
          }
        } else {
          if (!other.loggerConfigs_.isEmpty()) {
            // An empty repeated builder is dropped in favour of sharing the other list directly.
            // It is recreated only when the runtime forces field builders on.
            if (loggerConfigsBuilder_.isEmpty()) {
              loggerConfigsBuilder_.dispose();
              loggerConfigsBuilder_ = null;
              loggerConfigs_ = other.loggerConfigs_;
              bitField0_ = (bitField0_ & ~0x00000002);
              loggerConfigsBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getLoggerConfigsFieldBuilder() : null;
            } else {
              // A non-empty repeated builder appends the other configs after its own.
              loggerConfigsBuilder_.addAllMessages(other.loggerConfigs_);
            }
          }
        }
        // Unknown fields from both sides are combined.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field can make this builder incomplete.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected up front.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // 0 means end of input or end of the current limit.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 8 is field 1 as a varint; unknown numbers are stored raw.
              case 8: {
                auditCondition_ = input.readEnum();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              // Tag 18 is field 2, length-delimited. Each record is parsed as a whole config and
              // appended, so repeated records build up the list in wire order.
              case 18: {
                AuditLoggerConfig m =
                    input.readMessage(
                        AuditLoggerConfig.parser(),
                        extensionRegistry);
                if (loggerConfigsBuilder_ == null) {
                  // Makes sure this builder owns its list before appending.
                  ensureLoggerConfigsIsMutable();
                  loggerConfigs_.add(m);
                } else {
                  loggerConfigsBuilder_.addMessage(m);
                }
                break;
              } // case 18
              default: {
                // Unhandled tags are kept as unknown fields; an end-group tag stops the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Rethrows a wrapped I/O failure as its original IOException.
          throw e.unwrapIOException();
        } finally {
          // Notifies the parent even when parsing fails partway.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bit 0x1 marks the condition as set. Bit 0x2 marks loggerConfigs_ as a mutable list owned
       * by this builder, not presence.
       */
      private int bitField0_;

      /**
       * Builder copy of the condition, starting at NONE.
       */
      private int auditCondition_ = 0;
      /**
       * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditCondition audit_condition = 1;</code>
       * @return The enum numeric value on the wire for auditCondition.
       */
      @Override public int getAuditConditionValue() {
        // Returns the raw number, even one with no constant.
        return auditCondition_;
      }
      /**
       * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditCondition audit_condition = 1;</code>
       * @param value The enum numeric value on the wire for auditCondition to set.
       * @return This builder for chaining.
       */
      public Builder setAuditConditionValue(int value) {
        // Any int is accepted and later written as is.
        auditCondition_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditCondition audit_condition = 1;</code>
       * @return The auditCondition.
       */
      @Override
      public AuditCondition getAuditCondition() {
        AuditCondition result = AuditCondition.forNumber(auditCondition_);
        // Numbers without a constant read as UNRECOGNIZED.
        return result == null ? AuditCondition.UNRECOGNIZED : result;
      }
      /**
       * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditCondition audit_condition = 1;</code>
       * @param value The auditCondition to set.
       * @return This builder for chaining.
       */
      public Builder setAuditCondition(AuditCondition value) {
        // Null is rejected, and UNRECOGNIZED makes getNumber throw.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        auditCondition_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>.envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditCondition audit_condition = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAuditCondition() {
        // Clearing the bit leaves the built message at NONE.
        bitField0_ = (bitField0_ & ~0x00000001);
        auditCondition_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list, not owned, so the first mutation copies it.
       */
      private List<AuditLoggerConfig> loggerConfigs_ =
        Collections.emptyList();
      private void ensureLoggerConfigsIsMutable() {
        // Copy-on-write: copies a shared or frozen list into a new ArrayList before the first
        // write. A list taken over from another message is never changed in place.
        if (!((bitField0_ & 0x00000002) != 0)) {
          loggerConfigs_ = new ArrayList<AuditLoggerConfig>(loggerConfigs_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Once created it holds the list and loggerConfigs_ is null, so every list method checks
       * which holder is active.
       */
      private RepeatedFieldBuilderV3<
          AuditLoggerConfig, AuditLoggerConfig.Builder, AuditLoggerConfigOrBuilder> loggerConfigsBuilder_;

      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public List<AuditLoggerConfig> getLoggerConfigsList() {
        if (loggerConfigsBuilder_ == null) {
          // Wrapped so callers cannot change the builder's list behind its back.
          return Collections.unmodifiableList(loggerConfigs_);
        } else {
          // In builder mode the repeated builder supplies the current messages.
          return loggerConfigsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public int getLoggerConfigsCount() {
        if (loggerConfigsBuilder_ == null) {
          // Size from whichever holder is active.
          return loggerConfigs_.size();
        } else {
          return loggerConfigsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public AuditLoggerConfig getLoggerConfigs(int index) {
        if (loggerConfigsBuilder_ == null) {
          // An out-of-range index throws from the list or the repeated builder.
          return loggerConfigs_.get(index);
        } else {
          return loggerConfigsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public Builder setLoggerConfigs(
          int index, AuditLoggerConfig value) {
        if (loggerConfigsBuilder_ == null) {
          // Null is rejected before the list is copied.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLoggerConfigsIsMutable();
          // Replaces in place after ensuring ownership; a bad index throws from the list.
          loggerConfigs_.set(index, value);
          onChanged();
        } else {
          loggerConfigsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public Builder setLoggerConfigs(
          int index, AuditLoggerConfig.Builder builderForValue) {
        if (loggerConfigsBuilder_ == null) {
          ensureLoggerConfigsIsMutable();
          // The given builder is built at once; its later edits do not carry over.
          loggerConfigs_.set(index, builderForValue.build());
          onChanged();
        } else {
          loggerConfigsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public Builder addLoggerConfigs(AuditLoggerConfig value) {
        if (loggerConfigsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLoggerConfigsIsMutable();
          // Appends at the end after ensuring ownership.
          loggerConfigs_.add(value);
          onChanged();
        } else {
          loggerConfigsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public Builder addLoggerConfigs(
          int index, AuditLoggerConfig value) {
        if (loggerConfigsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLoggerConfigsIsMutable();
          // Inserts at index and shifts later configs right. An index above the size throws.
          loggerConfigs_.add(index, value);
          onChanged();
        } else {
          loggerConfigsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public Builder addLoggerConfigs(
          AuditLoggerConfig.Builder builderForValue) {
        if (loggerConfigsBuilder_ == null) {
          ensureLoggerConfigsIsMutable();
          // Builds the given builder, then appends the result.
          loggerConfigs_.add(builderForValue.build());
          onChanged();
        } else {
          loggerConfigsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public Builder addLoggerConfigs(
          int index, AuditLoggerConfig.Builder builderForValue) {
        if (loggerConfigsBuilder_ == null) {
          ensureLoggerConfigsIsMutable();
          // Builds, then inserts at the given index.
          loggerConfigs_.add(index, builderForValue.build());
          onChanged();
        } else {
          loggerConfigsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public Builder addAllLoggerConfigs(
          Iterable<? extends AuditLoggerConfig> values) {
        if (loggerConfigsBuilder_ == null) {
          ensureLoggerConfigsIsMutable();
          // Appends every element in iteration order after ensuring ownership.
          AbstractMessageLite.Builder.addAll(
              values, loggerConfigs_);
          onChanged();
        } else {
          loggerConfigsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public Builder clearLoggerConfigs() {
        if (loggerConfigsBuilder_ == null) {
          // Returns to the shared empty list and drops ownership rather than clearing a list
          // another message may share.
          loggerConfigs_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          // In builder mode the repeated builder is emptied but kept.
          loggerConfigsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public Builder removeLoggerConfigs(int index) {
        if (loggerConfigsBuilder_ == null) {
          ensureLoggerConfigsIsMutable();
          // Removes and shifts later configs left; a bad index throws.
          loggerConfigs_.remove(index);
          onChanged();
        } else {
          loggerConfigsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public AuditLoggerConfig.Builder getLoggerConfigsBuilder(
          int index) {
        // Moves the list into a repeated builder for good, then returns the element's builder,
        // which reports edits back here.
        return getLoggerConfigsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public AuditLoggerConfigOrBuilder getLoggerConfigsOrBuilder(
          int index) {
        if (loggerConfigsBuilder_ == null) {
          // Without a repeated builder, the stored config serves as its own view.
          return loggerConfigs_.get(index);  } else {
          return loggerConfigsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public List<? extends AuditLoggerConfigOrBuilder> 
           getLoggerConfigsOrBuilderList() {
        if (loggerConfigsBuilder_ != null) {
          // A builder-backed view reflects edits still in progress.
          return loggerConfigsBuilder_.getMessageOrBuilderList();
        } else {
          // Wrapped so callers cannot change the list through it.
          return Collections.unmodifiableList(loggerConfigs_);
        }
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public AuditLoggerConfig.Builder addLoggerConfigsBuilder() {
        // Appends a default config and returns its builder. The element stays in the list even if
        // its builder is never edited.
        return getLoggerConfigsFieldBuilder().addBuilder(
            AuditLoggerConfig.getDefaultInstance());
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public AuditLoggerConfig.Builder addLoggerConfigsBuilder(
          int index) {
        // Inserts a default config at index and returns its builder.
        return getLoggerConfigsFieldBuilder().addBuilder(
            index, AuditLoggerConfig.getDefaultInstance());
      }
      /**
       * <code>repeated .envoy.config.rbac.v3.RBAC.AuditLoggingOptions.AuditLoggerConfig logger_configs = 2;</code>
       */
      public List<AuditLoggerConfig.Builder> 
           getLoggerConfigsBuilderList() {
        // Forces builder mode and returns a builder for each element.
        return getLoggerConfigsFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          AuditLoggerConfig, AuditLoggerConfig.Builder, AuditLoggerConfigOrBuilder> 
          getLoggerConfigsFieldBuilder() {
        // Created lazily from the current list. The ownership flag tells the repeated builder
        // whether it may change that list in place or must copy it first.
        if (loggerConfigsBuilder_ == null) {
          loggerConfigsBuilder_ = new RepeatedFieldBuilderV3<
              AuditLoggerConfig, AuditLoggerConfig.Builder, AuditLoggerConfigOrBuilder>(
                  loggerConfigs_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          // The plain list is dropped, since the repeated builder now holds the elements.
          loggerConfigs_ = null;
        }
        return loggerConfigsBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Delegates to the superclass; marked final so subclasses cannot change it.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Delegates to the superclass, which combines the given set with the existing unknown
        // fields.
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared all-default options, used as the builder seed and as the merge no-op marker.
     */
    private static final AuditLoggingOptions DEFAULT_INSTANCE;
    static {
      // Built with the no-arg constructor: condition NONE and the shared empty list.
      DEFAULT_INSTANCE = new AuditLoggingOptions();
    }

    public static AuditLoggingOptions getDefaultInstance() {
      // Always returns the same instance.
      return DEFAULT_INSTANCE;
    }

    private static final Parser<AuditLoggingOptions>
        PARSER = new AbstractParser<AuditLoggingOptions>() {
      @Override
      public AuditLoggingOptions parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parses through a fresh builder, so parsing follows Builder.mergeFrom exactly.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partly parsed options ride along on the exception.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Converted so callers catch a single exception type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Other I/O failures are wrapped with the partial options attached.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Returns without an initialization check; none is needed here.
        return builder.buildPartial();
      }
    };

    public static Parser<AuditLoggingOptions> parser() {
      // The shared parser keeps no state between calls.
      return PARSER;
    }

    @Override
    public Parser<AuditLoggingOptions> getParserForType() {
      // Returns the same static parser.
      return PARSER;
    }

    @Override
    public AuditLoggingOptions getDefaultInstanceForType() {
      // Returns the shared default options.
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * <p>
   * Protobuf enum {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RBAC.Action}
   * </p>
   */
  public enum Action
      implements ProtocolMessageEnum {
    /**
     * <code>ALLOW = 0;</code>
     */
    ALLOW(0),
    /**
     * <code>DENY = 1;</code>
     */
    DENY(1),
    /**
     * <code>LOG = 2;</code>
     */
    LOG(2),
    /**
     * Stands for action numbers with no constant; it is never written to the wire.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ALLOW = 0;</code>
     */
    public static final int ALLOW_VALUE = 0;
    /**
     * <code>DENY = 1;</code>
     */
    public static final int DENY_VALUE = 1;
    /**
     * <code>LOG = 2;</code>
     */
    public static final int LOG_VALUE = 2;


    public final int getNumber() {
      // UNRECOGNIZED has no number, so this throws. Use getActionValue for the raw number.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Action valueOf(int value) {
      // Deprecated alias kept for older callers; same result as forNumber.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Action forNumber(int value) {
      // Maps wire numbers to constants. Example: 1 gives DENY, and 3 gives null, which the
      // accessors turn into UNRECOGNIZED.
      switch (value) {
        case 0: return ALLOW;
        case 1: return DENY;
        case 2: return LOG;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Action>
        internalGetValueMap() {
      // The runtime uses this map to resolve action numbers while parsing and in reflection.
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        Action> internalValueMap =
          new Internal.EnumLiteMap<Action>() {
            @Override
            public Action findValueByNumber(int number) {
              // Delegates to forNumber, so unknown numbers give null here as well.
              return Action.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Rejected first because UNRECOGNIZED has no descriptor entry.
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      // Uses the ordinal as the descriptor index, which relies on the constants being declared in
      // descriptor order.
      return getDescriptor().getValues().get(ordinal());
    }
    @Override
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // Action is the first enum type declared in the RBAC descriptor.
      return RBAC.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once, because values() returns a new array on every call.
     */
    private static final Action[] VALUES = values();

    public static Action valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Descriptors from other enum types are rejected rather than matched by index.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // Index -1 stands for a value the descriptor does not define, which maps to UNRECOGNIZED.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * The wire number for each constant, and -1 for UNRECOGNIZED.
     */
    private final int value;

    Action(int value) {
      // Stores the number once; getNumber returns it.
      this.value = value;
    }

  }

}
