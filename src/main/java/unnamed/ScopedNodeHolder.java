/*
 * Forwards scope changes to the nearest AttachedNode ancestor. onScopeChanged always stores the
 * new ScopeHolder, but pushes it only while the attached field is true: an inactive scope clears
 * the ancestor's scope to null, and an active one is set on it. findAttachedNode checks the
 * inherited nodeAttached flag, not attached, and returns null when that flag is false or no
 * matching ancestor exists.
 */
package unnamed;

public final class ScopedNodeHolder extends ColorNodeBase implements Node, ScopeChangeListener {
    public static final NodeKey KEY = new NodeKey((byte) 2);
    public boolean attached;
    public ScopeHolder scope;

    public final AttachedNode findAttachedNode() {
        if (this.nodeAttached) {
            Node nodeFindAncestor = NodeTraversal.findAncestor(this, AttachedNode.KEY);
            if (nodeFindAncestor instanceof AttachedNode) {
                return (AttachedNode) nodeFindAncestor;
            }
        }
        return null;
    }

    @Override
    public final Object getKey() {
        return KEY;
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override // unnamed.ScopeChangeListener
    public final void onScopeChanged(ScopeHolder scope) {
        this.scope = scope;
        if (this.attached) {
            // Reads the new scope's state directly, so a null scope here throws
            // NullPointerException.
            if (!scope.getNodeState().isActive) {
                AttachedNode nodeFindAncestor = findAttachedNode();
                if (nodeFindAncestor != null) {
                    nodeFindAncestor.setScope(null);
                }
                return;
            }
            ScopeHolder scopeHolder = this.scope;
            if (scopeHolder == null || !scopeHolder.getNodeState().isActive) {
                return;
            }
            AttachedNode nodeFindAncestor2 = findAttachedNode();
            if (nodeFindAncestor2 != null) {
                nodeFindAncestor2.setScope(this.scope);
            }
        }
    }
}
