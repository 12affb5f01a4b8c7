package com.ixdaro.ecommerce.product.myaccount.editprofile

/**
 * Bus event sent when the signed-in member's profile has changed (login or profile edit).
 */
class UserProfileUpdated
