// Stands for androidx.compose.ui.res.PainterResources_androidKt (painterResource) under one more name; hands on to PainterCall.
package unnamed

object IconResources {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): qe3.Of = PainterCall.painter(id, composer)
}
