/*
 * Public entry for filtered SKU set requests: createProvider passes its arguments on to
 * FilteredSkuRequestProvider in that class's order, and createConverter reads the reply into
 * SkuSetCatalogResponse with the shared Gson instance. The SkuScope constants carry the values the
 * provider sends for scopes other than the default.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.Value;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collection;

public final class FilteredSkuRequests {

  public static HttpRequestProvider createProvider(
      Collection<String> guids, boolean forCrossCountry, SkuScope scope) {
    return FilteredSkuRequestProvider.create(scope, guids, forCrossCountry);
  }

  public static ResponseConverter<SkuSetCatalogResponse> createConverter() {
    return new ResponseConverter.GsonConverter<SkuSetCatalogResponse>(
        GsonBaseResponse.GSON, new FilteredSkuType());
  }

  /**
   * The provider calls this in place of the common parameters. For EXCLUSIVE it adds platform
   * "all", product "Exclusive", version "1.0" and versiontype "all", plus lang from
   * Value.getSettingValue().
   */
  static void addScopeParams(final HttpRequest request, SkuScope scope) {
    request.addParam("platform", scope.platform);
    request.addParam("product", scope.product);
    request.addParam("version", scope.version);
    request.addParam("versiontype", scope.versionType);
    request.addParam("lang", Value.getSettingValue());
  }

  public enum SkuScope {
    /**
     * DEFAULT holds empty strings because the provider never sends them; for this scope it adds
     * the common parameters instead.
     */
    DEFAULT("", "", "", ""),
    EXCLUSIVE("all", "Exclusive", "1.0", "all"),
    PREVIEW("all", "Preview", "1.0", "all");

    final String platform;
    final String product;
    final String version;
    final String versionType;

    SkuScope(String platform, String product, String version, String versionType) {
      this.platform = platform;
      this.product = product;
      this.version = version;
      this.versionType = versionType;
    }
  }
}
