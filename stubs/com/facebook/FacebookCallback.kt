// Stand-in for the Facebook SDK's FacebookCallback (real SDK not served here): the result
// listener of a login, called on the main thread.
package com.facebook

interface FacebookCallback<T> {
    fun onSuccess(result: T)
    fun onCancel()
    fun onError(error: FacebookException)
}
