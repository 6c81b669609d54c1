/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pridarix.client.views;

class EmptyViewHolder {
}
