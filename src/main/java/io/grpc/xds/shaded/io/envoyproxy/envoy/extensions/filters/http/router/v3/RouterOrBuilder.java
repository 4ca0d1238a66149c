/*
 * Declares the read accessors shared by the Router message and its builder, so callers can inspect
 * router filter settings through either one. Singular message fields pair a presence check with
 * getters, and repeated fields expose a list, a count and indexed getters.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.router.v3;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLog;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.accesslog.v3.AccessLogOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.HttpFilter;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3.HttpFilterOrBuilder;

import java.util.List;

public interface RouterOrBuilder extends MessageOrBuilder {
  /**
   * Tells an unset wrapper apart from one explicitly holding false; the getter below returns a
   * default instance when unset.
   */
  boolean hasDynamicStats();
  BoolValue getDynamicStats();
  BoolValueOrBuilder getDynamicStatsOrBuilder();
  boolean getStartChildSpan();
  boolean getSuppressEnvoyHeaders();
  /**
   * The list, count, indexed string and bytes getters all read one repeated field; the bytes form
   * returns the UTF-8 encoding.
   */
  List<String> getStrictCheckHeadersList();
  int getStrictCheckHeadersCount();
  String getStrictCheckHeaders(int index);
  ByteString getStrictCheckHeadersBytes(int index);
  boolean getRespectExpectedRqTimeout();
  boolean getSuppressGrpcRequestFailureCodeStats();
  List<AccessLog> getUpstreamLogList();
  AccessLog getUpstreamLog(int index);
  int getUpstreamLogCount();
  /**
   * OrBuilder views let a builder expose nested builders without building them.
   */
  List<? extends AccessLogOrBuilder> getUpstreamLogOrBuilderList();
  AccessLogOrBuilder getUpstreamLogOrBuilder(
      int index);
  List<HttpFilter> getUpstreamHttpFiltersList();
  HttpFilter getUpstreamHttpFilters(int index);
  int getUpstreamHttpFiltersCount();
  List<? extends HttpFilterOrBuilder>
      getUpstreamHttpFiltersOrBuilderList();
  HttpFilterOrBuilder getUpstreamHttpFiltersOrBuilder(
      int index);
  /**
   * Presence check, as for the dynamic stats field.
   */
  boolean hasUpstreamLogOptions();
  Router.UpstreamAccessLogOptions getUpstreamLogOptions();
  Router.UpstreamAccessLogOptionsOrBuilder getUpstreamLogOptionsOrBuilder();
}
