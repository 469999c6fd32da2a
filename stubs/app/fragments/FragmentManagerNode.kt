// Stand-in for Glide's fragment request-manager tree node (package-private in Glide): the request
// managers under a fragment manager. Child fragments keep no request managers of their own here, so
// there are none.
package app.fragments

import androidx.fragment.app.FragmentManager
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

class FragmentManagerNode(val owner: Any, val manager: FragmentManager?) : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}
