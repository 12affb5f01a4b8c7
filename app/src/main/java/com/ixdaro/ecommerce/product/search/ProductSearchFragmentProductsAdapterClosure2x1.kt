/*
 * Declares a class that takes a ProductSearchFragment and implements ProductsAdapter.Listener.
 */
package com.ixdaro.ecommerce.product.search

class ProductSearchFragmentProductsAdapterClosure2x1(fragment: ProductSearchFragment) : ProductsAdapter.Listener
