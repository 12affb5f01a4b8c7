// Stand-in for the Branch SDK's content metadata (io.branch.sdk.android:library), which can't be had here.
package io.branch.referral.util;

public class ContentMetadata {
    public Double price;
    public CurrencyType currencyType;
    public BranchContentSchema contentSchema;
    public String sku, productName, productBrand, productVariant;
    public Double quantity;
    public final java.util.HashMap<String, String> customMetadata = new java.util.HashMap<>();

    public ContentMetadata setPrice(Double price, CurrencyType currency) { this.price = price; this.currencyType = currency; return this; }

    public ContentMetadata setContentSchema(BranchContentSchema schema) { this.contentSchema = schema; return this; }

    public ContentMetadata setSku(String sku) { this.sku = sku; return this; }

    public ContentMetadata setProductName(String name) { this.productName = name; return this; }

    public ContentMetadata setProductBrand(String brand) { this.productBrand = brand; return this; }

    public ContentMetadata setProductVariant(String variant) { this.productVariant = variant; return this; }

    public ContentMetadata setQuantity(Double quantity) { this.quantity = quantity; return this; }

    public ContentMetadata addCustomMetadata(String key, String value) { customMetadata.put(key, value); return this; }
}
