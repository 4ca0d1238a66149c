/*
 * Read-only view of an HTTP connection manager configuration, implemented by both the built
 * message and its builder, so callers can inspect either without converting. Accessors follow
 * protobuf's generated pattern. has* reports whether a singular message field was set, get*
 * returns the value or the type's default instance, and *OrBuilder returns a view that, on a
 * builder, reflects later edits. Repeated fields come as a list getter, an indexed getter and a
 * count, and string fields also have a Bytes form holding UTF-8. The route source and the
 * port-stripping mode each expose a case getter naming the member that is set.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLog;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLogOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http1ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http1ProtocolOptionsOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http2ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http2ProtocolOptionsOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http3ProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.Http3ProtocolOptionsOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HttpProtocolOptions;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HttpProtocolOptionsOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SchemeHeaderTransformation;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SchemeHeaderTransformationOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TypedExtensionConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.TypedExtensionConfigOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.RouteConfiguration;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.RouteConfigurationOrBuilder;

/**
 * Extends MessageOrBuilder, so reflective field access and getDefaultInstanceForType are available
 * alongside these typed getters.
 */
public
interface HttpConnectionManagerOrBuilder extends
    
    com.google.protobuf.MessageOrBuilder {

  
  /**
   * Raw enum number as stored, kept even when it has no matching constant; getCodecType maps such
   * numbers to UNRECOGNIZED instead.
   */
  int getCodecTypeValue();
  
  HttpConnectionManager.CodecType getCodecType();

  
  /**
   * Returns an empty string, never null, when unset; getStatPrefixBytes gives the same text as
   * UTF-8 bytes.
   */
  String getStatPrefix();
  
  com.google.protobuf.ByteString
      getStatPrefixBytes();

  
  /**
   * Names which of rds, route_config or scoped_routes is set, or the not-set case; at most one of
   * the three has* methods below returns true, and the other getters return default instances.
   */
  HttpConnectionManager.RouteSpecifierCase getRouteSpecifierCase();

  
  boolean hasRds();
  
  Rds getRds();
  
  RdsOrBuilder getRdsOrBuilder();

  
  boolean hasRouteConfig();
  
  RouteConfiguration getRouteConfig();
  
  RouteConfigurationOrBuilder getRouteConfigOrBuilder();

  
  boolean hasScopedRoutes();
  
  ScopedRoutes getScopedRoutes();
  
  ScopedRoutesOrBuilder getScopedRoutesOrBuilder();

  
  /**
   * Filters come back in configured order and an unset list is empty rather than null;
   * getHttpFilters(index) throws IndexOutOfBoundsException outside 0 to getHttpFiltersCount()
   * minus 1.
   */
  java.util.List<HttpFilter> 
      getHttpFiltersList();
  
  HttpFilter getHttpFilters(
      int index);
  
  int getHttpFiltersCount();
  
  java.util.List<? extends HttpFilterOrBuilder> 
      getHttpFiltersOrBuilderList();
  
  HttpFilterOrBuilder getHttpFiltersOrBuilder(
      int index);

  
  /**
   * The BoolValue wrapper makes this setting three-state: hasAddUserAgent false means unset, while
   * a present wrapper may still hold false.
   */
  boolean hasAddUserAgent();
  
  BoolValue getAddUserAgent();
  
  BoolValueOrBuilder getAddUserAgentOrBuilder();

  
  boolean hasTracing();
  
  HttpConnectionManager.Tracing getTracing();
  
  HttpConnectionManager.TracingOrBuilder getTracingOrBuilder();

  
  /**
   * Marked deprecated, as are the two accessors below and getFlushAccessLogOnNewRequest; callers
   * get a deprecation warning but the fields still read normally.
   */
  @java.lang.Deprecated boolean hasAccessLogFlushInterval();
  
  @java.lang.Deprecated com.google.protobuf.Duration getAccessLogFlushInterval();
  
  @java.lang.Deprecated com.google.protobuf.DurationOrBuilder getAccessLogFlushIntervalOrBuilder();

  
  @java.lang.Deprecated boolean getFlushAccessLogOnNewRequest();

  
  boolean hasAccessLogOptions();
  
  HttpConnectionManager.HcmAccessLogOptions getAccessLogOptions();
  
  HttpConnectionManager.HcmAccessLogOptionsOrBuilder getAccessLogOptionsOrBuilder();

  
  /**
   * Despite the general name, this returns HTTP/1 options; HTTP/2 and HTTP/3 settings have their
   * own fields below, and shared options come from getCommonHttpProtocolOptions.
   */
  boolean hasHttpProtocolOptions();
  
  Http1ProtocolOptions getHttpProtocolOptions();
  
  Http1ProtocolOptionsOrBuilder getHttpProtocolOptionsOrBuilder();

  
  boolean hasHttp2ProtocolOptions();
  
  Http2ProtocolOptions getHttp2ProtocolOptions();
  
  Http2ProtocolOptionsOrBuilder getHttp2ProtocolOptionsOrBuilder();

  
  boolean hasHttp3ProtocolOptions();
  
  Http3ProtocolOptions getHttp3ProtocolOptions();
  
  Http3ProtocolOptionsOrBuilder getHttp3ProtocolOptionsOrBuilder();

  
  /**
   * Same split as the codec type: the raw number survives values unknown to the enum, while the
   * typed getter reports them as UNRECOGNIZED.
   */
  int getServerHeaderTransformationValue();
  
  HttpConnectionManager.ServerHeaderTransformation getServerHeaderTransformation();

  
  String getServerName();
  
  com.google.protobuf.ByteString
      getServerNameBytes();

  
  /**
   * When hasStreamIdleTimeout is false the getter returns a zero Duration, so presence must be
   * checked to tell unset from an explicit zero; the same holds for the timeouts below.
   */
  boolean hasStreamIdleTimeout();
  
  com.google.protobuf.Duration getStreamIdleTimeout();
  
  com.google.protobuf.DurationOrBuilder getStreamIdleTimeoutOrBuilder();

  
  boolean hasRequestTimeout();
  
  com.google.protobuf.Duration getRequestTimeout();
  
  com.google.protobuf.DurationOrBuilder getRequestTimeoutOrBuilder();

  
  boolean hasRequestHeadersTimeout();
  
  com.google.protobuf.Duration getRequestHeadersTimeout();
  
  com.google.protobuf.DurationOrBuilder getRequestHeadersTimeoutOrBuilder();

  
  boolean hasDrainTimeout();
  
  com.google.protobuf.Duration getDrainTimeout();
  
  com.google.protobuf.DurationOrBuilder getDrainTimeoutOrBuilder();

  
  boolean hasDelayedCloseTimeout();
  
  com.google.protobuf.Duration getDelayedCloseTimeout();
  
  com.google.protobuf.DurationOrBuilder getDelayedCloseTimeoutOrBuilder();

  
  /**
   * Ordered list of access log configs, empty when none are set; indexed access is bounded by
   * getAccessLogCount().
   */
  java.util.List<AccessLog> 
      getAccessLogList();
  
  AccessLog getAccessLog(int index);
  
  int getAccessLogCount();
  
  java.util.List<? extends AccessLogOrBuilder> 
      getAccessLogOrBuilderList();
  
  AccessLogOrBuilder getAccessLogOrBuilder(
      int index);

  
  boolean hasUseRemoteAddress();
  
  BoolValue getUseRemoteAddress();
  
  BoolValueOrBuilder getUseRemoteAddressOrBuilder();

  
  /**
   * Upgrade configs keep their configured order; an index outside 0 to getUpgradeConfigsCount()
   * minus 1 throws.
   */
  java.util.List<HttpConnectionManager.UpgradeConfig> 
      getUpgradeConfigsList();
  
  HttpConnectionManager.UpgradeConfig getUpgradeConfigs(int index);
  
  int getUpgradeConfigsCount();
  
  java.util.List<? extends HttpConnectionManager.UpgradeConfigOrBuilder> 
      getUpgradeConfigsOrBuilderList();
  
  HttpConnectionManager.UpgradeConfigOrBuilder getUpgradeConfigsOrBuilder(
      int index);

  
  boolean hasSchemeHeaderTransformation();
  
  SchemeHeaderTransformation getSchemeHeaderTransformation();
  
  SchemeHeaderTransformationOrBuilder getSchemeHeaderTransformationOrBuilder();

  
  /**
   * Plain scalar with no presence check: an unset field and an explicit false both read as false,
   * as for the other bare boolean getters here.
   */
  boolean getPreserveExternalRequestId();

  
  boolean getAlwaysSetRequestIdInResponse();

  
  /**
   * Extension configs come back in the order they were configured, empty when none are set.
   */
  java.util.List<TypedExtensionConfig> 
      getEarlyHeaderMutationExtensionsList();
  
  TypedExtensionConfig getEarlyHeaderMutationExtensions(
      int index);
  
  int getEarlyHeaderMutationExtensionsCount();
  
  java.util.List<? extends TypedExtensionConfigOrBuilder> 
      getEarlyHeaderMutationExtensionsOrBuilderList();
  
  TypedExtensionConfigOrBuilder getEarlyHeaderMutationExtensionsOrBuilder(
      int index);

  
  boolean getRepresentIpv4RemoteAddressAsIpv4MappedIpv6();

  
  boolean getSkipXffAppend();

  
  String getVia();
  
  com.google.protobuf.ByteString
      getViaBytes();

  
  /**
   * Raw enum number; the typed getter below returns UNRECOGNIZED for numbers without a constant.
   */
  int getForwardClientCertDetailsValue();
  
  HttpConnectionManager.ForwardClientCertDetails getForwardClientCertDetails();

  
  boolean hasSetCurrentClientCertDetails();
  
  HttpConnectionManager.SetCurrentClientCertDetails getSetCurrentClientCertDetails();
  
  HttpConnectionManager.SetCurrentClientCertDetailsOrBuilder getSetCurrentClientCertDetailsOrBuilder();

  
  boolean getProxy100Continue();

  
  boolean hasInternalAddressConfig();
  
  HttpConnectionManager.InternalAddressConfig getInternalAddressConfig();
  
  HttpConnectionManager.InternalAddressConfigOrBuilder getInternalAddressConfigOrBuilder();

  
  boolean getAppendXForwardedPort();

  
  /**
   * Plain int with no presence check, so an unset field reads as 0.
   */
  int getXffNumTrustedHops();

  
  boolean hasAddProxyProtocolConnectionState();
  
  BoolValue getAddProxyProtocolConnectionState();
  
  BoolValueOrBuilder getAddProxyProtocolConnectionStateOrBuilder();

  
  boolean getMergeSlashes();

  
  /**
   * hasStripAnyHostPort separates an explicit false from unset, while getStripMatchingHostPort has
   * no such check.
   */
  boolean hasStripAnyHostPort();
  
  boolean getStripAnyHostPort();

  
  boolean getStripMatchingHostPort();

  
  /**
   * Reports which strip-port member is set, or the not-set case.
   */
  HttpConnectionManager.StripPortModeCase getStripPortModeCase();

  
  boolean getStripTrailingHostDot();

  
  boolean hasPathNormalizationOptions();
  
  HttpConnectionManager.PathNormalizationOptions getPathNormalizationOptions();
  
  HttpConnectionManager.PathNormalizationOptionsOrBuilder getPathNormalizationOptionsOrBuilder();

  
  boolean hasNormalizePath();
  
  BoolValue getNormalizePath();
  
  BoolValueOrBuilder getNormalizePathOrBuilder();

  
  /**
   * The wrapped uint32 arrives as a Java int, so values above 2147483647 read as negative; widen
   * with Integer.toUnsignedLong before comparing.
   */
  boolean hasMaxRequestHeadersKb();
  
  com.google.protobuf.UInt32Value getMaxRequestHeadersKb();
  
  com.google.protobuf.UInt32ValueOrBuilder getMaxRequestHeadersKbOrBuilder();

  
  /**
   * Raw number of the escaped-slash action, kept even when unknown to the enum.
   */
  int getPathWithEscapedSlashesActionValue();
  
  HttpConnectionManager.PathWithEscapedSlashesAction getPathWithEscapedSlashesAction();

  
  boolean hasRequestIdExtension();
  
  RequestIDExtension getRequestIdExtension();
  
  RequestIDExtensionOrBuilder getRequestIdExtensionOrBuilder();

  
  /**
   * Detection extensions in configured order; an index outside 0 to
   * getOriginalIpDetectionExtensionsCount() minus 1 throws.
   */
  java.util.List<TypedExtensionConfig> 
      getOriginalIpDetectionExtensionsList();
  
  TypedExtensionConfig getOriginalIpDetectionExtensions(
      int index);
  
  int getOriginalIpDetectionExtensionsCount();
  
  java.util.List<? extends TypedExtensionConfigOrBuilder> 
      getOriginalIpDetectionExtensionsOrBuilderList();
  
  TypedExtensionConfigOrBuilder getOriginalIpDetectionExtensionsOrBuilder(
      int index);

  
  boolean hasProxyStatusConfig();
  
  HttpConnectionManager.ProxyStatusConfig getProxyStatusConfig();
  
  HttpConnectionManager.ProxyStatusConfigOrBuilder getProxyStatusConfigOrBuilder();

  
  boolean hasCommonHttpProtocolOptions();
  
  HttpProtocolOptions getCommonHttpProtocolOptions();
  
  HttpProtocolOptionsOrBuilder getCommonHttpProtocolOptionsOrBuilder();

  
  boolean hasTypedHeaderValidationConfig();
  
  TypedExtensionConfig getTypedHeaderValidationConfig();
  
  TypedExtensionConfigOrBuilder getTypedHeaderValidationConfigOrBuilder();

  
  /**
   * Wrapped boolean: hasGenerateRequestId false means unset, distinct from a present false.
   */
  boolean hasGenerateRequestId();
  
  BoolValue getGenerateRequestId();
  
  BoolValueOrBuilder getGenerateRequestIdOrBuilder();

  
  boolean hasStreamErrorOnInvalidHttpMessage();
  
  BoolValue getStreamErrorOnInvalidHttpMessage();
  
  BoolValueOrBuilder getStreamErrorOnInvalidHttpMessageOrBuilder();

  
  boolean hasLocalReplyConfig();
  
  LocalReplyConfig getLocalReplyConfig();
  
  LocalReplyConfigOrBuilder getLocalReplyConfigOrBuilder();
}
