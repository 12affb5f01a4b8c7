/*
 * Declares one callback that receives a selected product, which must not be null.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought;

import com.ixdaro.ecommerce.v2.product.models.Product;

import org.jetbrains.annotations.NotNull;

public interface PDPInteractor {
    void onProductSelected(@NotNull Product product);
}
