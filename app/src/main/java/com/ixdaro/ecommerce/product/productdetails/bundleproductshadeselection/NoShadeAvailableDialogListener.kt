package com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection

/** The host of a NoShadeAvailableDialog. */
interface NoShadeAvailableDialogListener
