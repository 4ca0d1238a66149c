/*
 * Declares the read-only accessors shared by an immutable route configuration message and its
 * builder, so code can read either one without converting it. Each repeated field has a list view,
 * an indexed getter and a count. Message elements also get an OrBuilder view, and string elements
 * can also be read as ByteString. Singular message fields pair a has-method with their getters,
 * and the typed per-filter config map offers count, contains, whole-map and key lookups.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3;

import com.google.protobuf.Any;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HeaderValueOption;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HeaderValueOptionOrBuilder;

import java.util.List;
import java.util.Map;

public interface RouteConfigurationOrBuilder extends MessageOrBuilder {

  List<VirtualHost> getVirtualHostsList();

  /**
   * The index must lie between zero and getVirtualHostsCount() minus one; protobuf list accessors
   * throw IndexOutOfBoundsException outside that range.
   */
  VirtualHost getVirtualHosts(int index);

  int getVirtualHostsCount();

  List<? extends VirtualHostOrBuilder> 
      getVirtualHostsOrBuilderList();

  VirtualHostOrBuilder getVirtualHostsOrBuilder(
      int index);

  /**
   * hasVhds tells an unset field apart from one set to its default, since getVhds returns the
   * default instance when unset.
   */
  boolean hasVhds();
  Vhds getVhds();
  VhdsOrBuilder getVhdsOrBuilder();

  List<String>
      getInternalOnlyHeadersList();
  int getInternalOnlyHeadersCount();
  String getInternalOnlyHeaders(int index);
  /**
   * Gives the UTF-8 bytes of the same element that getInternalOnlyHeaders returns as a String.
   */
  ByteString
      getInternalOnlyHeadersBytes(int index);

  List<HeaderValueOption> 
      getResponseHeadersToAddList();
  HeaderValueOption getResponseHeadersToAdd(int index);
  int getResponseHeadersToAddCount();
  List<? extends HeaderValueOptionOrBuilder> 
      getResponseHeadersToAddOrBuilderList();
  HeaderValueOptionOrBuilder getResponseHeadersToAddOrBuilder(
      int index);

  List<String>
      getResponseHeadersToRemoveList();
  int getResponseHeadersToRemoveCount();
  String getResponseHeadersToRemove(int index);
  ByteString
      getResponseHeadersToRemoveBytes(int index);

  List<HeaderValueOption> 
      getRequestHeadersToAddList();
  HeaderValueOption getRequestHeadersToAdd(int index);
  int getRequestHeadersToAddCount();
  List<? extends HeaderValueOptionOrBuilder> 
      getRequestHeadersToAddOrBuilderList();
  HeaderValueOptionOrBuilder getRequestHeadersToAddOrBuilder(
      int index);

  List<String>
      getRequestHeadersToRemoveList();
  int getRequestHeadersToRemoveCount();
  String getRequestHeadersToRemove(int index);
  ByteString
      getRequestHeadersToRemoveBytes(int index);

  /**
   * A plain boolean has no has-method, so an unset value and an explicit false read the same.
   */
  boolean getMostSpecificHeaderMutationsWins();

  /**
   * The BoolValue wrapper lets an unset value be told apart from an explicit false.
   */
  boolean hasValidateClusters();
  BoolValue getValidateClusters();
  BoolValueOrBuilder getValidateClustersOrBuilder();

  List<RouteAction.RequestMirrorPolicy> 
      getRequestMirrorPoliciesList();
  RouteAction.RequestMirrorPolicy getRequestMirrorPolicies(int index);
  int getRequestMirrorPoliciesCount();
  List<? extends RouteAction.RequestMirrorPolicyOrBuilder> 
      getRequestMirrorPoliciesOrBuilderList();
  RouteAction.RequestMirrorPolicyOrBuilder getRequestMirrorPoliciesOrBuilder(
      int index);

  /**
   * A uint32 comes back as a Java int, so values above 2147483647 read as negative numbers.
   */
  boolean hasMaxDirectResponseBodySizeBytes();
  UInt32Value getMaxDirectResponseBodySizeBytes();
  UInt32ValueOrBuilder getMaxDirectResponseBodySizeBytesOrBuilder();

  List<ClusterSpecifierPlugin> 
      getClusterSpecifierPluginsList();
  ClusterSpecifierPlugin getClusterSpecifierPlugins(int index);
  int getClusterSpecifierPluginsCount();
  List<? extends ClusterSpecifierPluginOrBuilder> 
      getClusterSpecifierPluginsOrBuilderList();
  ClusterSpecifierPluginOrBuilder getClusterSpecifierPluginsOrBuilder(
      int index);

  int getTypedPerFilterConfigCount();
  boolean containsTypedPerFilterConfig(
      String key);
  /**
   * Use {@link #getTypedPerFilterConfigMap()} instead.
   */
  @Deprecated
  Map<String, Any>
  getTypedPerFilterConfig();
  Map<String, Any>
  getTypedPerFilterConfigMap();
  /**
   * Falls back to defaultValue when the key is missing; for example, passing
   * Any.getDefaultInstance() returns that instance for a missing key.
   */
  Any getTypedPerFilterConfigOrDefault(
      String key,
      Any defaultValue);
  /**
   * Throws instead of returning a fallback when the key is missing.
   */
  Any getTypedPerFilterConfigOrThrow(
      String key);

  boolean getIgnorePathParametersInPathMatching();

  /**
   * getNameBytes returns the UTF-8 bytes of this same string.
   */
  String getName();
  ByteString
      getNameBytes();

  boolean getIgnorePortInHostMatching();
}
