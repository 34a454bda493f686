// Stands for androidx.compose.ui.res.PainterResources_androidKt (painterResource) under one more name; see IconResources.
package unnamed

object PainterRes {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): qe3.Of = IconResources.painterResource(id, composer, changed)
}
