/*
 * Passes each call straight to the wrapped block, so every call runs the block again.
 */
package com.go.tou.presentation.map

import androidx.lifecycle.ViewModelStoreOwner

class NestedStoreOwnerProvider2(val block: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner by block
