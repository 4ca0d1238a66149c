/*
 * Holds one RBAC policy as an immutable protobuf message with two repeated fields, permissions and
 * principals, two optional single fields, condition and checked_condition, and any unknown fields
 * read from the wire. Values go into the nested Builder through setters or by parsing wire bytes
 * in its mergeFrom(CodedInputStream), and buildPartial hands the builder's lists and sub-messages
 * to a new Policy. The Builder keeps each list either as a plain copy-on-write list or behind a
 * field builder, never both, and its bitField0_ records which lists are private copies and which
 * single fields are present. On the message side, serialization, size, equality and hashing all
 * walk the four fields in field-number order.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3;

/**
 * <pre>
 * Policy specifies a role and the principals that are assigned/denied the role.
 * A policy matches if and only if at least one of its permissions match the
 * action taking place AND at least one of its principals match the downstream
 * AND the condition is true if specified.
 * </pre>
 *
 * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy}
 */
public final class Policy extends com.google.protobuf.GeneratedMessageV3
    implements
    PolicyOrBuilder {
private static final long serialVersionUID = 0L;
  // Use Policy.newBuilder() to construct.
  private Policy(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Both lists start as the shared empty list so that the list getters never return null, while
   * the two single fields stay null, which hasCondition and hasCheckedCondition read as absent.
   * DEFAULT_INSTANCE and newInstance are both built through here.
   */
  private Policy() {
    permissions_ = java.util.Collections.emptyList();
    principals_ = java.util.Collections.emptyList();
  }

  /**
   * Gives the protobuf runtime a fresh empty Policy; the parameter only selects this overload and
   * is never read.
   */
  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new Policy();
  }

  /**
   * The message and its Builder both resolve their descriptor from the same static field in
   * RbacProto, so reflection over either side sees the same four fields.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RbacProto.internal_static_envoy_config_rbac_v3_Policy_descriptor;
  }

  /**
   * Reflective field access goes through this table, and ensureFieldAccessorsInitialized binds it
   * to the Policy and Policy.Builder classes on first use.
   */
  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RbacProto.internal_static_envoy_config_rbac_v3_Policy_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy.class, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy.Builder.class);
  }

  /**
   * On the wire each permission is written with tag (1 << 3) | 2 = 10, field number 1 with the
   * length-delimited wire type, which is the case 10 the Builder's parser matches.
   */
  public static final int PERMISSIONS_FIELD_NUMBER = 1;
  /**
   * In a built message this is either the shared empty list, a list the Builder wrapped as
   * unmodifiable, a list taken from another message, or the list produced by the field builder;
   * the getters below return it without copying.
   */
  @SuppressWarnings("serial")
  private java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission> permissions_;
  /**
   * <pre>
   * The set of permissions that define this role.
   * </pre>
   *
   * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
   */
  @java.lang.Override
  public java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission> getPermissionsList() {
    // Returns the stored list itself, so repeated calls return the same object and cost nothing.
    return permissions_;
  }
  /**
   * <pre>
   * The set of permissions that define this role.
   * </pre>
   *
   * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
   */
  @java.lang.Override
  public java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PermissionOrBuilder> 
      getPermissionsOrBuilderList() {
    // A built Permission already satisfies PermissionOrBuilder, so the same list serves both
    // getters with no conversion.
    return permissions_;
  }
  /**
   * <pre>
   * The set of permissions that define this role.
   * </pre>
   *
   * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
   */
  @java.lang.Override
  public int getPermissionsCount() {
    return permissions_.size();
  }
  /**
   * <pre>
   * The set of permissions that define this role.
   * </pre>
   *
   * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
   */
  @java.lang.Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission getPermissions(int index) {
    // An index outside 0 to getPermissionsCount() - 1 throws IndexOutOfBoundsException from the
    // list.
    return permissions_.get(index);
  }
  /**
   * <pre>
   * The set of permissions that define this role.
   * </pre>
   *
   * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
   */
  @java.lang.Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PermissionOrBuilder getPermissionsOrBuilder(
      int index) {
    return permissions_.get(index);
  }

  /**
   * Principals use tag (2 << 3) | 2 = 18, field 2 with the length-delimited wire type, matched by
   * case 18 in the Builder's parser.
   */
  public static final int PRINCIPALS_FIELD_NUMBER = 2;
  /**
   * Holds the principals under the same rules as permissions_: never null in a built message and
   * returned by the getters without a copy.
   */
  @SuppressWarnings("serial")
  private java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal> principals_;
  /**
   * <pre>
   * The set of principals that are assigned/denied this role.
   * </pre>
   *
   * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
   */
  @java.lang.Override
  public java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal> getPrincipalsList() {
    return principals_;
  }
  /**
   * <pre>
   * The set of principals that are assigned/denied this role.
   * </pre>
   *
   * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
   */
  @java.lang.Override
  public java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PrincipalOrBuilder> 
      getPrincipalsOrBuilderList() {
    return principals_;
  }
  /**
   * <pre>
   * The set of principals that are assigned/denied this role.
   * </pre>
   *
   * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
   */
  @java.lang.Override
  public int getPrincipalsCount() {
    // Zero both when the field was never set and when it was cleared, since an empty list and an
    // absent repeated field are the same here.
    return principals_.size();
  }
  /**
   * <pre>
   * The set of principals that are assigned/denied this role.
   * </pre>
   *
   * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
   */
  @java.lang.Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal getPrincipals(int index) {
    return principals_.get(index);
  }
  /**
   * <pre>
   * The set of principals that are assigned/denied this role.
   * </pre>
   *
   * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
   */
  @java.lang.Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PrincipalOrBuilder getPrincipalsOrBuilder(
      int index) {
    return principals_.get(index);
  }

  /**
   * The condition is written with tag (3 << 3) | 2 = 26.
   */
  public static final int CONDITION_FIELD_NUMBER = 3;
  /**
   * Null marks the condition as absent; buildPartial0 assigns it only when the Builder's presence
   * bit 0x4 is set.
   */
  private io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr condition_;
  /**
   * <pre>
   * An CEL expression that evaluates to the boolean format. The policy matches
   * if and only if the condition is evaluated to be true during runtime. This
   * filed works transparently with the above two fields, connecting with them
   * via logical and operation. For example, if the permissions and principals
   * match, but the condition is evaluated to be false, the policy does not
   * match.
   * </pre>
   *
   * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
   * @return Whether the condition field is set.
   */
  @java.lang.Override
  public boolean hasCondition() {
    // Presence is a null check, so a condition explicitly set to an empty Expr still reports true
    // and is still serialized.
    return condition_ != null;
  }
  /**
   * <pre>
   * An CEL expression that evaluates to the boolean format. The policy matches
   * if and only if the condition is evaluated to be true during runtime. This
   * filed works transparently with the above two fields, connecting with them
   * via logical and operation. For example, if the permissions and principals
   * match, but the condition is evaluated to be false, the policy does not
   * match.
   * </pre>
   *
   * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
   * @return The condition.
   */
  @java.lang.Override
  public io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr getCondition() {
    // Never returns null: an absent condition yields Expr.getDefaultInstance(), so callers must
    // ask hasCondition to tell an unset condition from an empty expression.
    return condition_ == null ? io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr.getDefaultInstance() : condition_;
  }
  /**
   * <pre>
   * An CEL expression that evaluates to the boolean format. The policy matches
   * if and only if the condition is evaluated to be true during runtime. This
   * filed works transparently with the above two fields, connecting with them
   * via logical and operation. For example, if the permissions and principals
   * match, but the condition is evaluated to be false, the policy does not
   * match.
   * </pre>
   *
   * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
   */
  @java.lang.Override
  public io.grpc.xds.shaded.com.google.api.expr.v1alpha1.ExprOrBuilder getConditionOrBuilder() {
    return condition_ == null ? io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr.getDefaultInstance() : condition_;
  }

  /**
   * The checked condition is written with tag (4 << 3) | 2 = 34.
   */
  public static final int CHECKED_CONDITION_FIELD_NUMBER = 4;
  /**
   * Null marks checked_condition as absent, set from the Builder only when its presence bit 0x8 is
   * on.
   */
  private io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr checkedCondition_;
  /**
   * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
   * @return Whether the checkedCondition field is set.
   */
  @java.lang.Override
  public boolean hasCheckedCondition() {
    return checkedCondition_ != null;
  }
  /**
   * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
   * @return The checkedCondition.
   */
  @java.lang.Override
  public io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr getCheckedCondition() {
    // As with getCondition, an absent value reads as CheckedExpr.getDefaultInstance() rather than
    // null.
    return checkedCondition_ == null ? io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr.getDefaultInstance() : checkedCondition_;
  }
  /**
   * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
   */
  @java.lang.Override
  public io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExprOrBuilder getCheckedConditionOrBuilder() {
    return checkedCondition_ == null ? io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr.getDefaultInstance() : checkedCondition_;
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 1 means initialized and 0 means not.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Policy has no required fields, so the first call stores 1 and every call returns true;
    // nothing in the shown code stores 0.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields go out in field-number order, one length-delimited record per list element, so an
    // empty list writes nothing and element order on the wire matches list order.
    for (int i = 0; i < permissions_.size(); i++) {
      output.writeMessage(1, permissions_.get(i));
    }
    for (int i = 0; i < principals_.size(); i++) {
      output.writeMessage(2, principals_.get(i));
    }
    // The single fields are written only when present; getCondition is used instead of the raw
    // field, though here both give the same non-null value.
    if (condition_ != null) {
      output.writeMessage(3, getCondition());
    }
    if (checkedCondition_ != null) {
      output.writeMessage(4, getCheckedCondition());
    }
    // Unknown fields read during parsing are written back last, so a Policy parsed from bytes with
    // fields this code does not know keeps them on re-serialization.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not yet computed; the cache holds because a built Policy's fields
    // are only assigned in buildPartial.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each computeMessageSize counts the tag, the length prefix and the sub-message body, and the
    // branches mirror writeTo exactly, because callers use this number to size buffers and length
    // prefixes for what writeTo emits.
    for (int i = 0; i < permissions_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, permissions_.get(i));
    }
    for (int i = 0; i < principals_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, principals_.get(i));
    }
    if (condition_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getCondition());
    }
    if (checkedCondition_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, getCheckedCondition());
    }
    // Unknown fields add their own size, matching their write at the end of writeTo.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // Identity short-circuits the field-by-field comparison.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy)) {
      // For any object that is not a Policy the decision goes to the superclass comparison.
      return super.equals(obj);
    }
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy other = (io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy) obj;

    // List equality is order-sensitive, so two policies with the same permissions in a different
    // order are not equal, and duplicates count.
    if (!getPermissionsList()
        .equals(other.getPermissionsList())) return false;
    if (!getPrincipalsList()
        .equals(other.getPrincipalsList())) return false;
    // Presence is compared before values, so a policy with an explicitly set empty condition
    // differs from one with no condition even though getCondition returns equal default values for
    // both.
    if (hasCondition() != other.hasCondition()) return false;
    if (hasCondition()) {
      if (!getCondition()
          .equals(other.getCondition())) return false;
    }
    if (hasCheckedCondition() != other.hasCheckedCondition()) return false;
    if (hasCheckedCondition()) {
      if (!getCheckedCondition()
          .equals(other.getCheckedCondition())) return false;
    }
    // Unknown fields take part in equality, so two policies parsed from byte streams that differ
    // only in unrecognized fields compare unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // A cached value of 0 is read as not yet computed, so the hash is worked out on the first call
    // and reused after.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Worked example: for a Policy with no fields and no unknown fields, hash starts at 41,
    // becomes 19 * 41 + d = 779 + d for descriptor hash d, and ends as 29 * (779 + d) + u for
    // unknown-field hash u; int overflow just wraps.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Empty lists are skipped, matching equals, where two empty lists compare equal regardless of
    // how they were produced.
    if (getPermissionsCount() > 0) {
      hash = (37 * hash) + PERMISSIONS_FIELD_NUMBER;
      hash = (53 * hash) + getPermissionsList().hashCode();
    }
    if (getPrincipalsCount() > 0) {
      hash = (37 * hash) + PRINCIPALS_FIELD_NUMBER;
      hash = (53 * hash) + getPrincipalsList().hashCode();
    }
    // Each present field mixes in its field number before its value, so the same value in
    // condition or checked_condition moves the hash differently.
    if (hasCondition()) {
      hash = (37 * hash) + CONDITION_FIELD_NUMBER;
      hash = (53 * hash) + getCondition().hashCode();
    }
    if (hasCheckedCondition()) {
      hash = (37 * hash) + CHECKED_CONDITION_FIELD_NUMBER;
      hash = (53 * hash) + getCheckedCondition().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // The buffer-based overloads hand the whole input to PARSER, which throws
    // InvalidProtocolBufferException on malformed bytes with the partly built message attached.
    return PARSER.parseFrom(data);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads go through parseWithIOException so that a read failure on the stream
    // surfaces as an IOException to the caller.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several Policy
    // messages can be read one after another from one stream.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    // A caller-supplied CodedInputStream is read from its current position until the end of input.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() takes the identity branch in toBuilder, so a new builder starts
    // empty without a merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy prototype) {
    // The prototype's lists are shared by the merge rather than copied, and they are copied only
    // when the new builder first modifies them.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so it is skipped and an empty Builder
    // returned directly.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // A builder created with a parent reports its changes to that parent through onChanged, which
    // is how a Policy builder nested in another message's builder keeps the outer one current.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * Policy specifies a role and the principals that are assigned/denied the role.
   * A policy matches if and only if at least one of its permissions match the
   * action taking place AND at least one of its principals match the downstream
   * AND the condition is true if specified.
   * </pre>
   *
   * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PolicyOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RbacProto.internal_static_envoy_config_rbac_v3_Policy_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The Builder resolves the same accessor table as the message, bound to both classes, so
      // reflective setters and getters line up with the generated ones.
      return io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RbacProto.internal_static_envoy_config_rbac_v3_Policy_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy.class, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy.Builder.class);
    }

    // Construct using io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // The parent link is kept by the superclass and used by getParentForChildren when the field
      // builders are created below.
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      // The superclass clears its own state, including unknown fields, before the four fields are
      // reset here.
      super.clear();
      bitField0_ = 0;
      // In list mode the list goes back to the shared empty list; in field-builder mode the field
      // builder is kept and emptied while permissions_ stays null, keeping the rule that only one
      // of the two holds the data.
      if (permissionsBuilder_ == null) {
        permissions_ = java.util.Collections.emptyList();
      } else {
        permissions_ = null;
        permissionsBuilder_.clear();
      }
      // Clearing the copy bit makes the next add copy the empty list into a fresh ArrayList
      // instead of writing into the shared empty list.
      bitField0_ = (bitField0_ & ~0x00000001);
      if (principalsBuilder_ == null) {
        principals_ = java.util.Collections.emptyList();
      } else {
        principals_ = null;
        principalsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      // Disposing the single-field builder detaches it from this Builder, and dropping it means
      // the next getConditionBuilder starts from the default Expr.
      condition_ = null;
      if (conditionBuilder_ != null) {
        conditionBuilder_.dispose();
        conditionBuilder_ = null;
      }
      checkedCondition_ = null;
      if (checkedConditionBuilder_ != null) {
        checkedConditionBuilder_.dispose();
        checkedConditionBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.RbacProto.internal_static_envoy_config_rbac_v3_Policy_descriptor;
    }

    @java.lang.Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy getDefaultInstanceForType() {
      return io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy.getDefaultInstance();
    }

    @java.lang.Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy build() {
      // The message's isInitialized always returns true, so build never throws here and behaves
      // the same as buildPartial.
      io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy buildPartial() {
      // Order matters: the repeated fields are moved first, and only then is bitField0_ checked,
      // because buildPartialRepeatedFields clears bits 0x1 and 0x2, leaving only the presence bits
      // 0x4 and 0x8. For example bitField0_ = 0x5 becomes 0x4, so buildPartial0 still runs and
      // copies the condition.
      io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy result = new io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      // onBuilt tells the runtime a message was produced from this Builder, which affects how
      // later changes are reported to a parent builder.
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy result) {
      if (permissionsBuilder_ == null) {
        // Bit 0x1 set means permissions_ is this Builder's own ArrayList. It is wrapped as
        // unmodifiable and the bit cleared, so the new message can share it and the next mutation
        // in this Builder copies it first instead of changing the built message.
        if (((bitField0_ & 0x00000001) != 0)) {
          permissions_ = java.util.Collections.unmodifiableList(permissions_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        // When the bit is clear the list is not a private copy (the shared empty list or one taken
        // from another message in mergeFrom), so it is handed over as is.
        result.permissions_ = permissions_;
      } else {
        // In field-builder mode the field builder produces the list, building each element from
        // its nested builder if one was opened.
        result.permissions_ = permissionsBuilder_.build();
      }
      if (principalsBuilder_ == null) {
        // Principals follow the same hand-over as permissions, tracked by bit 0x2 instead of 0x1.
        if (((bitField0_ & 0x00000002) != 0)) {
          principals_ = java.util.Collections.unmodifiableList(principals_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.principals_ = principals_;
      } else {
        result.principals_ = principalsBuilder_.build();
      }
    }

    private void buildPartial0(io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy result) {
      // Only present fields are copied; for an absent field the result keeps null, which is what
      // the message's has- methods check.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // Whichever of condition_ and conditionBuilder_ is in use supplies the value; once the
        // field builder exists condition_ is null and must not be read.
        result.condition_ = conditionBuilder_ == null
            ? condition_
            : conditionBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.checkedCondition_ = checkedConditionBuilder_ == null
            ? checkedCondition_
            : checkedConditionBuilder_.build();
      }
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A Policy goes to the typed merge below; any other message type falls back to the
      // superclass's descriptor-driven merge.
      if (other instanceof io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy) {
        return mergeFrom((io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy other) {
      // The default instance has nothing to merge, so the identity check avoids the work and the
      // onChanged call.
      if (other == io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy.getDefaultInstance()) return this;
      if (permissionsBuilder_ == null) {
        if (!other.permissions_.isEmpty()) {
          // If this Builder holds no permissions, it takes the other message's list instead of
          // copying it and clears the copy bit. Example: an empty builder merging a Policy with 3
          // permissions shares that list, and a later addPermissions copies the 3 into an
          // ArrayList and appends, giving 4 without touching the other message.
          if (permissions_.isEmpty()) {
            permissions_ = other.permissions_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise the other message's permissions are appended after the existing ones, so
            // merging never replaces or deduplicates entries.
            ensurePermissionsIsMutable();
            permissions_.addAll(other.permissions_);
          }
          // onChanged is reached only when something was added, so merging a Policy with no
          // permissions leaves change notification to the later steps.
          onChanged();
        }
      } else {
        if (!other.permissions_.isEmpty()) {
          // An empty field builder is dropped and the other message's list taken over as in list
          // mode; the field builder is recreated at once only when the runtime's
          // alwaysUseFieldBuilders flag is on, otherwise the Builder returns to list mode.
          if (permissionsBuilder_.isEmpty()) {
            permissionsBuilder_.dispose();
            permissionsBuilder_ = null;
            permissions_ = other.permissions_;
            bitField0_ = (bitField0_ & ~0x00000001);
            permissionsBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getPermissionsFieldBuilder() : null;
          } else {
            // A non-empty field builder keeps its entries and appends the other message's
            // permissions after them.
            permissionsBuilder_.addAllMessages(other.permissions_);
          }
        }
      }
      // Principals are merged by exactly the same rules as permissions, with bit 0x2 as the copy
      // flag.
      if (principalsBuilder_ == null) {
        if (!other.principals_.isEmpty()) {
          if (principals_.isEmpty()) {
            principals_ = other.principals_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensurePrincipalsIsMutable();
            principals_.addAll(other.principals_);
          }
          onChanged();
        }
      } else {
        if (!other.principals_.isEmpty()) {
          if (principalsBuilder_.isEmpty()) {
            principalsBuilder_.dispose();
            principalsBuilder_ = null;
            principals_ = other.principals_;
            bitField0_ = (bitField0_ & ~0x00000002);
            principalsBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getPrincipalsFieldBuilder() : null;
          } else {
            principalsBuilder_.addAllMessages(other.principals_);
          }
        }
      }
      // Single message fields are merged, not replaced: a condition present on both sides is
      // combined field by field through mergeCondition, while an absent one on the other side
      // leaves this Builder's value unchanged.
      if (other.hasCondition()) {
        mergeCondition(other.getCondition());
      }
      if (other.hasCheckedCondition()) {
        mergeCheckedCondition(other.getCheckedCondition());
      }
      // Unknown fields from the other message are added to this Builder's, and the final onChanged
      // reports the merge even if only unknown fields changed.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // Policy has no required fields, so a Builder in any state can be built.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which is the only normal way out of the loop
          // besides an end-group tag.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with the length-delimited wire type. Every occurrence appends one
            // Permission, so permissions accumulate in wire order and repeated identical entries
            // are all kept.
            case 10: {
              io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission m =
                  input.readMessage(
                      io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.parser(),
                      extensionRegistry);
              // The parsed message goes to whichever holder is active, the copy-on-write list or
              // the field builder, keeping the one-holder rule.
              if (permissionsBuilder_ == null) {
                ensurePermissionsIsMutable();
                permissions_.add(m);
              } else {
                permissionsBuilder_.addMessage(m);
              }
              break;
            } // case 10
            // Tag 18 is field 2; principals are appended exactly as permissions are.
            case 18: {
              io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal m =
                  input.readMessage(
                      io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.parser(),
                      extensionRegistry);
              if (principalsBuilder_ == null) {
                ensurePrincipalsIsMutable();
                principals_.add(m);
              } else {
                principalsBuilder_.addMessage(m);
              }
              break;
            } // case 18
            // Tag 26 is field 3. Reading into the field builder's nested builder means a condition
            // that appears twice in the input is merged into the first rather than replacing it,
            // and it switches the condition to field-builder mode.
            case 26: {
              input.readMessage(
                  getConditionFieldBuilder().getBuilder(),
                  extensionRegistry);
              // The presence bit is set only after readMessage returns, so a condition whose bytes
              // fail to parse does not mark the field present.
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            // Tag 34 is field 4, read and merged into the checked condition the same way as the
            // condition.
            case 34: {
              input.readMessage(
                  getCheckedConditionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            default: {
              // Any other tag is stored among the unknown fields; a false return marks an
              // end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException restores an underlying IOException that the parser had wrapped, so
        // callers see the original stream failure.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs even when parsing fails, because entries read before the failure stay in
        // the Builder and a parent builder must still learn of them.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0x1 and bit 0x2 mean permissions_ and principals_ are this Builder's own mutable
     * ArrayList; bit 0x4 and bit 0x8 mean condition and checked_condition are present.
     */
    private int bitField0_;

    /**
     * Starts as the shared empty list and is null while permissionsBuilder_ is in use.
     */
    private java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission> permissions_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: the first mutation after the list was shared (the empty list, a list from
     * mergeFrom or one handed to a built message) copies it into a new ArrayList and sets bit 0x1,
     * so later mutations write in place without touching the shared one.
     */
    private void ensurePermissionsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        permissions_ = new java.util.ArrayList<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission>(permissions_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until a nested-builder accessor such as getPermissionsBuilder is used; from then on it
     * holds the permissions and permissions_ is null.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PermissionOrBuilder> permissionsBuilder_;

    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission> getPermissionsList() {
      if (permissionsBuilder_ == null) {
        // An unmodifiable view stops callers from editing the list behind the copy bit, which
        // would otherwise also change any message that shares the list.
        return java.util.Collections.unmodifiableList(permissions_);
      } else {
        return permissionsBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public int getPermissionsCount() {
      if (permissionsBuilder_ == null) {
        return permissions_.size();
      } else {
        return permissionsBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission getPermissions(int index) {
      if (permissionsBuilder_ == null) {
        return permissions_.get(index);
      } else {
        return permissionsBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public Builder setPermissions(
        int index, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission value) {
      // In list mode a null value throws NullPointerException before the list is copied or
      // changed; an index outside the current size throws from the ArrayList after the copy.
      if (permissionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePermissionsIsMutable();
        permissions_.set(index, value);
        onChanged();
      } else {
        permissionsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public Builder setPermissions(
        int index, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.Builder builderForValue) {
      if (permissionsBuilder_ == null) {
        ensurePermissionsIsMutable();
        // The passed builder is built once here, so later edits to it do not reach the stored
        // permission.
        permissions_.set(index, builderForValue.build());
        onChanged();
      } else {
        permissionsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public Builder addPermissions(io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission value) {
      // Appends at the end; the null check runs before ensurePermissionsIsMutable, so a rejected
      // value leaves the list and its copy bit untouched.
      if (permissionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePermissionsIsMutable();
        permissions_.add(value);
        onChanged();
      } else {
        permissionsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public Builder addPermissions(
        int index, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission value) {
      if (permissionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePermissionsIsMutable();
        // Inserts at index and shifts later entries right; index may equal the current size to
        // append.
        permissions_.add(index, value);
        onChanged();
      } else {
        permissionsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public Builder addPermissions(
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.Builder builderForValue) {
      if (permissionsBuilder_ == null) {
        ensurePermissionsIsMutable();
        permissions_.add(builderForValue.build());
        onChanged();
      } else {
        permissionsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public Builder addPermissions(
        int index, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.Builder builderForValue) {
      if (permissionsBuilder_ == null) {
        ensurePermissionsIsMutable();
        permissions_.add(index, builderForValue.build());
        onChanged();
      } else {
        permissionsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public Builder addAllPermissions(
        java.lang.Iterable<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission> values) {
      if (permissionsBuilder_ == null) {
        ensurePermissionsIsMutable();
        // The whole iterable is appended in iteration order to the private copy made by
        // ensurePermissionsIsMutable.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, permissions_);
        onChanged();
      } else {
        permissionsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public Builder clearPermissions() {
      if (permissionsBuilder_ == null) {
        // Returning to the shared empty list and clearing the copy bit drops the old list without
        // copying it, even if a built message still shares it.
        permissions_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        permissionsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public Builder removePermissions(int index) {
      if (permissionsBuilder_ == null) {
        ensurePermissionsIsMutable();
        // Removing shifts later entries left, so indices taken before the call point one place
        // further after it.
        permissions_.remove(index);
        onChanged();
      } else {
        permissionsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.Builder getPermissionsBuilder(
        int index) {
      // Forces field-builder mode, and the Builder stays in it unless a later mergeFrom finds that
      // field builder empty and replaces it.
      return getPermissionsFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PermissionOrBuilder getPermissionsOrBuilder(
        int index) {
      if (permissionsBuilder_ == null) {
        return permissions_.get(index);
      } else {
        return permissionsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PermissionOrBuilder> 
         getPermissionsOrBuilderList() {
      if (permissionsBuilder_ != null) {
        return permissionsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(permissions_);
      }
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.Builder addPermissionsBuilder() {
      // Appends a default Permission and returns its nested builder; the entry is in the list at
      // once, even if the returned builder is never edited.
      return getPermissionsFieldBuilder().addBuilder(
          io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.getDefaultInstance());
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.Builder addPermissionsBuilder(
        int index) {
      return getPermissionsFieldBuilder().addBuilder(
          index, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.getDefaultInstance());
    }
    /**
     * <pre>
     * The set of permissions that define this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Permission permissions = 1;</code>
     */
    public java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.Builder> 
         getPermissionsBuilderList() {
      // Also forces field-builder mode; the returned list gives a nested builder for every entry.
      return getPermissionsFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PermissionOrBuilder> 
        getPermissionsFieldBuilder() {
      // The field builder is seeded with the current list, whether this Builder owns it (bit 0x1)
      // so it can be changed in place or must be copied first, the parent for change notification,
      // and the clean state. permissions_ is then nulled so the list has only one holder.
      if (permissionsBuilder_ == null) {
        permissionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Permission.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PermissionOrBuilder>(
                permissions_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        permissions_ = null;
      }
      return permissionsBuilder_;
    }

    /**
     * Same role and rules as permissions_, with copy bit 0x2.
     */
    private java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal> principals_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write for principals: copies a shared list into a new ArrayList on the first
     * mutation and sets bit 0x2.
     */
    private void ensurePrincipalsIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        principals_ = new java.util.ArrayList<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal>(principals_);
        bitField0_ |= 0x00000002;
       }
    }

    /**
     * Null until a nested-builder accessor for principals is used; afterwards principals_ is null.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PrincipalOrBuilder> principalsBuilder_;

    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal> getPrincipalsList() {
      if (principalsBuilder_ == null) {
        // Unmodifiable for the same reason as getPermissionsList: edits must go through the
        // methods that keep bit 0x2 right.
        return java.util.Collections.unmodifiableList(principals_);
      } else {
        return principalsBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public int getPrincipalsCount() {
      if (principalsBuilder_ == null) {
        return principals_.size();
      } else {
        return principalsBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal getPrincipals(int index) {
      if (principalsBuilder_ == null) {
        return principals_.get(index);
      } else {
        return principalsBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public Builder setPrincipals(
        int index, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal value) {
      // In list mode a null principal throws NullPointerException before anything changes.
      if (principalsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePrincipalsIsMutable();
        principals_.set(index, value);
        onChanged();
      } else {
        principalsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public Builder setPrincipals(
        int index, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.Builder builderForValue) {
      if (principalsBuilder_ == null) {
        ensurePrincipalsIsMutable();
        // The builder is built once, so later changes to it are not seen here.
        principals_.set(index, builderForValue.build());
        onChanged();
      } else {
        principalsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public Builder addPrincipals(io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal value) {
      if (principalsBuilder_ == null) {
        // The null check precedes the copy, so a rejected add leaves the list and bit 0x2
        // unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePrincipalsIsMutable();
        principals_.add(value);
        onChanged();
      } else {
        principalsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public Builder addPrincipals(
        int index, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal value) {
      if (principalsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePrincipalsIsMutable();
        principals_.add(index, value);
        onChanged();
      } else {
        principalsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public Builder addPrincipals(
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.Builder builderForValue) {
      if (principalsBuilder_ == null) {
        ensurePrincipalsIsMutable();
        principals_.add(builderForValue.build());
        onChanged();
      } else {
        principalsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public Builder addPrincipals(
        int index, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.Builder builderForValue) {
      if (principalsBuilder_ == null) {
        ensurePrincipalsIsMutable();
        principals_.add(index, builderForValue.build());
        onChanged();
      } else {
        principalsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public Builder addAllPrincipals(
        java.lang.Iterable<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal> values) {
      if (principalsBuilder_ == null) {
        ensurePrincipalsIsMutable();
        // Appends all values in iteration order to the private copy.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, principals_);
        onChanged();
      } else {
        principalsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public Builder clearPrincipals() {
      if (principalsBuilder_ == null) {
        // Goes back to the shared empty list and clears bit 0x2, so the next add starts a fresh
        // ArrayList.
        principals_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        principalsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public Builder removePrincipals(int index) {
      if (principalsBuilder_ == null) {
        ensurePrincipalsIsMutable();
        // Removal shifts later principals one index left.
        principals_.remove(index);
        onChanged();
      } else {
        principalsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.Builder getPrincipalsBuilder(
        int index) {
      // Switches principals to field-builder mode for as long as the rules in
      // getPermissionsBuilder describe.
      return getPrincipalsFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PrincipalOrBuilder getPrincipalsOrBuilder(
        int index) {
      if (principalsBuilder_ == null) {
        return principals_.get(index);
      } else {
        return principalsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PrincipalOrBuilder> 
         getPrincipalsOrBuilderList() {
      if (principalsBuilder_ != null) {
        return principalsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(principals_);
      }
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.Builder addPrincipalsBuilder() {
      // Appends a default Principal at once and returns its nested builder.
      return getPrincipalsFieldBuilder().addBuilder(
          io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.getDefaultInstance());
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.Builder addPrincipalsBuilder(
        int index) {
      return getPrincipalsFieldBuilder().addBuilder(
          index, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.getDefaultInstance());
    }
    /**
     * <pre>
     * The set of principals that are assigned/denied this role.
     * </pre>
     *
     * <code>repeated .envoy.config.rbac.v3.Principal principals = 2;</code>
     */
    public java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.Builder> 
         getPrincipalsBuilderList() {
      return getPrincipalsFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PrincipalOrBuilder> 
        getPrincipalsFieldBuilder() {
      // Seeds the field builder with the current principals, their copy state from bit 0x2, the
      // parent and the clean state, then nulls principals_ so only one holder remains.
      if (principalsBuilder_ == null) {
        principalsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Principal.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.PrincipalOrBuilder>(
                principals_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        principals_ = null;
      }
      return principalsBuilder_;
    }

    /**
     * Either condition_ or conditionBuilder_ holds the value, never both; presence is bit 0x4, not
     * whether condition_ is null.
     */
    private io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr condition_;
    private com.google.protobuf.SingleFieldBuilderV3<
        io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr.Builder, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.ExprOrBuilder> conditionBuilder_;
    /**
     * <pre>
     * An CEL expression that evaluates to the boolean format. The policy matches
     * if and only if the condition is evaluated to be true during runtime. This
     * filed works transparently with the above two fields, connecting with them
     * via logical and operation. For example, if the permissions and principals
     * match, but the condition is evaluated to be false, the policy does not
     * match.
     * </pre>
     *
     * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
     * @return Whether the condition field is set.
     */
    public boolean hasCondition() {
      // Presence comes from bit 0x4, unlike the message, which checks for null; buildPartial0
      // turns one into the other.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * An CEL expression that evaluates to the boolean format. The policy matches
     * if and only if the condition is evaluated to be true during runtime. This
     * filed works transparently with the above two fields, connecting with them
     * via logical and operation. For example, if the permissions and principals
     * match, but the condition is evaluated to be false, the policy does not
     * match.
     * </pre>
     *
     * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
     * @return The condition.
     */
    public io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr getCondition() {
      if (conditionBuilder_ == null) {
        // Returns the default Expr when unset, so hasCondition is the only way to tell absence
        // from an empty expression.
        return condition_ == null ? io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr.getDefaultInstance() : condition_;
      } else {
        return conditionBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * An CEL expression that evaluates to the boolean format. The policy matches
     * if and only if the condition is evaluated to be true during runtime. This
     * filed works transparently with the above two fields, connecting with them
     * via logical and operation. For example, if the permissions and principals
     * match, but the condition is evaluated to be false, the policy does not
     * match.
     * </pre>
     *
     * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
     */
    public Builder setCondition(io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr value) {
      // Replaces any existing condition outright, marks it present and reports the change; in
      // list-style mode a null value throws before the bit is set.
      if (conditionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        condition_ = value;
      } else {
        conditionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * An CEL expression that evaluates to the boolean format. The policy matches
     * if and only if the condition is evaluated to be true during runtime. This
     * filed works transparently with the above two fields, connecting with them
     * via logical and operation. For example, if the permissions and principals
     * match, but the condition is evaluated to be false, the policy does not
     * match.
     * </pre>
     *
     * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
     */
    public Builder setCondition(
        io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr.Builder builderForValue) {
      if (conditionBuilder_ == null) {
        // The builder is built here, so a later edit to builderForValue does not affect the stored
        // condition.
        condition_ = builderForValue.build();
      } else {
        conditionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * An CEL expression that evaluates to the boolean format. The policy matches
     * if and only if the condition is evaluated to be true during runtime. This
     * filed works transparently with the above two fields, connecting with them
     * via logical and operation. For example, if the permissions and principals
     * match, but the condition is evaluated to be false, the policy does not
     * match.
     * </pre>
     *
     * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
     */
    public Builder mergeCondition(io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr value) {
      if (conditionBuilder_ == null) {
        // Field-by-field merging happens only when a real, non-default condition is already
        // present; otherwise the value is stored as is. Example: with no condition set,
        // mergeCondition(e) simply stores e, and with condition c already set it merges e into c
        // through getConditionBuilder.
        if (((bitField0_ & 0x00000004) != 0) &&
          condition_ != null &&
          condition_ != io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr.getDefaultInstance()) {
          getConditionBuilder().mergeFrom(value);
        } else {
          condition_ = value;
        }
      } else {
        conditionBuilder_.mergeFrom(value);
      }
      // The merged condition is present afterwards even if value was the default Expr.
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * An CEL expression that evaluates to the boolean format. The policy matches
     * if and only if the condition is evaluated to be true during runtime. This
     * filed works transparently with the above two fields, connecting with them
     * via logical and operation. For example, if the permissions and principals
     * match, but the condition is evaluated to be false, the policy does not
     * match.
     * </pre>
     *
     * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
     */
    public Builder clearCondition() {
      // Clears the presence bit and both holders, so the next getConditionBuilder starts from the
      // default Expr.
      bitField0_ = (bitField0_ & ~0x00000004);
      condition_ = null;
      if (conditionBuilder_ != null) {
        conditionBuilder_.dispose();
        conditionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * An CEL expression that evaluates to the boolean format. The policy matches
     * if and only if the condition is evaluated to be true during runtime. This
     * filed works transparently with the above two fields, connecting with them
     * via logical and operation. For example, if the permissions and principals
     * match, but the condition is evaluated to be false, the policy does not
     * match.
     * </pre>
     *
     * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
     */
    public io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr.Builder getConditionBuilder() {
      // Asking for the nested builder marks the condition present at once, so a Policy built
      // afterwards has an empty condition even if the builder was never edited.
      bitField0_ |= 0x00000004;
      onChanged();
      return getConditionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * An CEL expression that evaluates to the boolean format. The policy matches
     * if and only if the condition is evaluated to be true during runtime. This
     * filed works transparently with the above two fields, connecting with them
     * via logical and operation. For example, if the permissions and principals
     * match, but the condition is evaluated to be false, the policy does not
     * match.
     * </pre>
     *
     * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
     */
    public io.grpc.xds.shaded.com.google.api.expr.v1alpha1.ExprOrBuilder getConditionOrBuilder() {
      // Reads from the field builder when it exists, otherwise from condition_, with the default
      // Expr for an unset value; it does not change the presence bit.
      if (conditionBuilder_ != null) {
        return conditionBuilder_.getMessageOrBuilder();
      } else {
        return condition_ == null ?
            io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr.getDefaultInstance() : condition_;
      }
    }
    /**
     * <pre>
     * An CEL expression that evaluates to the boolean format. The policy matches
     * if and only if the condition is evaluated to be true during runtime. This
     * filed works transparently with the above two fields, connecting with them
     * via logical and operation. For example, if the permissions and principals
     * match, but the condition is evaluated to be false, the policy does not
     * match.
     * </pre>
     *
     * <code>.google.api.expr.v1alpha1.Expr condition = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr.Builder, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.ExprOrBuilder> 
        getConditionFieldBuilder() {
      // The field builder is seeded with getCondition(), the default Expr when unset, and
      // condition_ is then nulled so that only the field builder holds the value.
      if (conditionBuilder_ == null) {
        conditionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.Expr.Builder, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.ExprOrBuilder>(
                getCondition(),
                getParentForChildren(),
                isClean());
        condition_ = null;
      }
      return conditionBuilder_;
    }

    /**
     * Either checkedCondition_ or checkedConditionBuilder_ holds the value, with presence in bit
     * 0x8.
     */
    private io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr checkedCondition_;
    private com.google.protobuf.SingleFieldBuilderV3<
        io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr.Builder, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExprOrBuilder> checkedConditionBuilder_;
    /**
     * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
     * @return Whether the checkedCondition field is set.
     */
    public boolean hasCheckedCondition() {
      // Presence comes from bit 0x8, not from a null check.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
     * @return The checkedCondition.
     */
    public io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr getCheckedCondition() {
      if (checkedConditionBuilder_ == null) {
        // Unset reads as the default CheckedExpr, never null.
        return checkedCondition_ == null ? io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr.getDefaultInstance() : checkedCondition_;
      } else {
        return checkedConditionBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
     */
    public Builder setCheckedCondition(io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr value) {
      // Replaces the value, sets bit 0x8 and reports the change; a null value is rejected in the
      // plain-field path.
      if (checkedConditionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkedCondition_ = value;
      } else {
        checkedConditionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
     */
    public Builder setCheckedCondition(
        io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr.Builder builderForValue) {
      if (checkedConditionBuilder_ == null) {
        checkedCondition_ = builderForValue.build();
      } else {
        checkedConditionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
     */
    public Builder mergeCheckedCondition(io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr value) {
      if (checkedConditionBuilder_ == null) {
        // Merges field by field only into an existing non-default value; otherwise stores value
        // directly, and in both cases marks the field present.
        if (((bitField0_ & 0x00000008) != 0) &&
          checkedCondition_ != null &&
          checkedCondition_ != io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr.getDefaultInstance()) {
          getCheckedConditionBuilder().mergeFrom(value);
        } else {
          checkedCondition_ = value;
        }
      } else {
        checkedConditionBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
     */
    public Builder clearCheckedCondition() {
      // Drops the presence bit and both holders, disposing the field builder so it no longer
      // reports to this Builder.
      bitField0_ = (bitField0_ & ~0x00000008);
      checkedCondition_ = null;
      if (checkedConditionBuilder_ != null) {
        checkedConditionBuilder_.dispose();
        checkedConditionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
     */
    public io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr.Builder getCheckedConditionBuilder() {
      // Like getConditionBuilder, this marks checked_condition present before returning the nested
      // builder.
      bitField0_ |= 0x00000008;
      onChanged();
      return getCheckedConditionFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
     */
    public io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExprOrBuilder getCheckedConditionOrBuilder() {
      // Reads through whichever holder is active without changing presence.
      if (checkedConditionBuilder_ != null) {
        return checkedConditionBuilder_.getMessageOrBuilder();
      } else {
        return checkedCondition_ == null ?
            io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr.getDefaultInstance() : checkedCondition_;
      }
    }
    /**
     * <code>.google.api.expr.v1alpha1.CheckedExpr checked_condition = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr.Builder, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExprOrBuilder> 
        getCheckedConditionFieldBuilder() {
      // Seeds from getCheckedCondition(), default when unset, then nulls checkedCondition_ so the
      // field builder is the only holder.
      if (checkedConditionBuilder_ == null) {
        checkedConditionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExpr.Builder, io.grpc.xds.shaded.com.google.api.expr.v1alpha1.CheckedExprOrBuilder>(
                getCheckedCondition(),
                getParentForChildren(),
                isClean());
        checkedCondition_ = null;
      }
      return checkedConditionBuilder_;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Declared final so the Builder's unknown-field handling stays the superclass behaviour.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * The shared empty Policy returned by getDefaultInstance; newBuilder, toBuilder and mergeFrom
   * compare against it by identity.
   */
  private static final io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy();
  }

  public static io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses by filling a fresh Builder and taking buildPartial, so the required-field check of
   * build is never applied.
   */
  private static final com.google.protobuf.Parser<Policy>
      PARSER = new com.google.protobuf.AbstractParser<Policy>() {
    @java.lang.Override
    public Policy parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse starts from an empty Builder, so no state carries over between parses.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On malformed input the fields read so far are still built and attached to the exception,
        // so callers can inspect what was parsed before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // An uninitialized-message failure is converted to InvalidProtocolBufferException so every
        // parse failure reaches the caller as the same exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other IOException is wrapped the same way, carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used because Policy has no required fields to check.
      return builder.buildPartial();
    }
  };

  /**
   * The same PARSER is used by every static parseFrom overload and by nested messages that read a
   * Policy field.
   */
  public static com.google.protobuf.Parser<Policy> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<Policy> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v3.Policy getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
