/*
 * Plain stand-in for constraintlayout-compose (androidx.constraintlayout:constraintlayout-compose;
 * the only served version needs Compose 1.7): a ConstraintLayout that places its children one under
 * another, in the order they are written, and accepts the constraint calls. Of the constraints it
 * uses only each child's width percentage, its top and start margins, and centres a child linked at
 * both its start and its end.
 */
package androidx.constraintlayout.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit
) {
    val scope = remember { ConstraintLayoutScope() }
    Column(modifier) {
        scope.content()
    }
}

class ConstraintLayoutScope internal constructor() {
    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences()

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference()

    fun Modifier.constrainAs(
        ref: ConstrainedLayoutReference,
        constrainBlock: ConstrainScope.() -> Unit
    ): Modifier {
        val scope = ConstrainScope(ref).apply(constrainBlock)
        var result = this.padding(start = scope.start.margin, top = scope.top.margin)
        if (scope.start.linked && scope.end.linked) {
            result = result.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
        }
        val width = scope.width
        if (width.percent != null) {
            result = result.fillMaxWidth(width.percent)
        }
        return result
    }
}

class ConstrainedLayoutReferences internal constructor() {
    operator fun component1() = ConstrainedLayoutReference()
    operator fun component2() = ConstrainedLayoutReference()
    operator fun component3() = ConstrainedLayoutReference()
    operator fun component4() = ConstrainedLayoutReference()
    operator fun component5() = ConstrainedLayoutReference()
    operator fun component6() = ConstrainedLayoutReference()
    operator fun component7() = ConstrainedLayoutReference()
    operator fun component8() = ConstrainedLayoutReference()
    operator fun component9() = ConstrainedLayoutReference()
    operator fun component10() = ConstrainedLayoutReference()
    operator fun component11() = ConstrainedLayoutReference()
    operator fun component12() = ConstrainedLayoutReference()
    operator fun component13() = ConstrainedLayoutReference()
    operator fun component14() = ConstrainedLayoutReference()
    operator fun component15() = ConstrainedLayoutReference()
    operator fun component16() = ConstrainedLayoutReference()
}

/** An edge of a child or of the parent, that another child's edge can be linked to. */
class Anchor internal constructor()

class ConstrainedLayoutReference internal constructor() {
    val top = Anchor()
    val bottom = Anchor()
    val start = Anchor()
    val end = Anchor()
    val baseline = Anchor()
}

/** An edge of the child being constrained; linkTo keeps the last margin given. */
class Anchorable internal constructor() {
    internal var margin: Dp = 0.dp
    internal var linked = false

    fun linkTo(anchor: Anchor, margin: Dp = 0.dp) {
        this.margin = margin
        linked = true
    }
}

class ConstrainScope internal constructor(ref: ConstrainedLayoutReference) {
    val parent = ConstrainedLayoutReference()
    val top = Anchorable()
    val bottom = Anchorable()
    val start = Anchorable()
    val end = Anchorable()
    val baseline = Anchorable()
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
}

class Dimension private constructor(internal val percent: Float?) {
    companion object {
        fun percent(percent: Float): Dimension = Dimension(percent)
        val wrapContent: Dimension = Dimension(null)
        val preferredWrapContent: Dimension = Dimension(null)
    }
}
