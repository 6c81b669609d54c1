// Stand-in for adapterlib's com.mainli.adapterlib.binding.BindingViewHolderCreator: inflates the item layout through data binding.
package com.mainli.adapterlib.binding;

public class BindingViewHolderCreator extends DefaultViewHolderFactory {
}
