/*
 * One Function1 class stands for many small functions, chosen by kind. invoke dispatches on kind:
 * some kinds only cast the argument and return Unit, some walk Android view and context chains,
 * some set fields on z2 objects, and the rest read values or resolve a related z2.u_2. The helper
 * methods hold logic shared by pairs of kinds, and the companion keeps one reusable instance for
 * most kinds.
 */
package app.nav

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.oblatia.app.R
import f1.x0_2
import app.nav.l_2

/**
 * Shared function object whose behaviour is selected by [kind]; each instance below is one lambda.
 */
class NavigationLambda(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Instances exist for kinds 0–23, 25 and 26; kind 24 and kinds from 27 up need the public
     * constructor.
     */
    companion object {
        @JvmField
        val INSTANCE_A = NavigationLambda(0)
        @JvmField
        val INSTANCE_B = NavigationLambda(1)
        @JvmField
        val INSTANCE_C = NavigationLambda(2)
        @JvmField
        val INSTANCE_D = NavigationLambda(3)
        @JvmField
        val INSTANCE_E = NavigationLambda(4)
        @JvmField
        val INSTANCE_F = NavigationLambda(5)
        @JvmField
        val INSTANCE_G = NavigationLambda(6)
        @JvmField
        val INSTANCE_H = NavigationLambda(7)
        @JvmField
        val INSTANCE_I = NavigationLambda(8)
        @JvmField
        val INSTANCE_J = NavigationLambda(9)
        @JvmField
        val INSTANCE_K = NavigationLambda(10)
        @JvmField
        val INSTANCE_L = NavigationLambda(11)
        @JvmField
        val INSTANCE_M = NavigationLambda(12)
        @JvmField
        val INSTANCE_N = NavigationLambda(13)
        @JvmField
        val INSTANCE_O = NavigationLambda(14)
        @JvmField
        val INSTANCE_P = NavigationLambda(15)
        @JvmField
        val INSTANCE_Q = NavigationLambda(16)
        @JvmField
        val INSTANCE_R = NavigationLambda(17)
        @JvmField
        val INSTANCE_S = NavigationLambda(18)
        @JvmField
        val INSTANCE_T = NavigationLambda(19)
        @JvmField
        val INSTANCE_U = NavigationLambda(20)
        @JvmField
        val INSTANCE_V = NavigationLambda(21)
        @JvmField
        val INSTANCE_W = NavigationLambda(22)
        @JvmField
        val INSTANCE_X = NavigationLambda(23)
        @JvmField
        val INSTANCE_Z = NavigationLambda(25)
        @JvmField
        val INSTANCE_a = NavigationLambda(26)
    }

    /**
     * Used by kinds 14 and 15; any Context that is not a ContextWrapper yields null.
     */
    fun baseContext(context: Context): Context? {
        return if (context is ContextWrapper) context.baseContext else null
    }

    /**
     * Used by kinds 10 and 12; returns null when there is no parent or the parent is a ViewParent
     * that is not a View.
     */
    fun parentView(view: View): View? {
        return view.parent as? View
    }

    /**
     * Kinds 17 and 18 apply the same start-destination test; kind 22 returns the parent even when
     * it is null; every other kind, 23 included, goes to the else branch.
     */
    fun resolveDestination(destination: z2.u_2): z2.u_2? {
        when (kind) {
            17 -> {
                // The parent graph, but only when this destination is its start destination.
                val parent = destination.b
                return if (parent != null && parent.v == destination.q) parent else null
            }
            18 -> {
                val parent = destination.b
                return if (parent != null && parent.v == destination.q) parent else null
            }
            22 -> return destination.b
            else -> {
                // Only a z2.x_2 resolves, by calling e with its own v and itself; any other
                // destination gives null.
                if (destination is z2.x_2) {
                    return destination.e(destination.v, destination, false)
                }
                return null
            }
        }
    }

    /**
     * Kind 4 passes k1.p_2.r; kind 7, the only other caller, passes k1.p_2.q.
     */
    fun applySemantics(receiver: k1.t_2) {
        when (kind) {
            4 -> (receiver as k1.j_2).d(k1.p_2.r, Unit)
            else -> (receiver as k1.j_2).d(k1.p_2.q, Unit)
        }
    }

    /**
     * Kinds 0–3, 5, 6 and 8 only check the argument's type and return Unit, so a wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as List<*>
                return Unit
            }
            1 -> {
                p1 as l_2
                return Unit
            }
            2 -> {
                p1 as List<*>
                return Unit
            }
            3 -> {
                p1 as l_2
                return Unit
            }
            4 -> {
                applySemantics(p1 as k1.t_2)
                return Unit
            }
            5 -> {
                (p1 as Number).toLong()
                return Unit
            }
            6 -> {
                p1 as x0_2
                return Unit
            }
            7 -> {
                applySemantics(p1 as k1.t_2)
                return Unit
            }
            8 -> {
                p1 as x0_2
                return Unit
            }
            9 -> {
                p1 as b2.n_2
                // A view that is not attached to a window is left alone.
                if (p1.isAttachedToWindow) {
                    p1.f()
                }
                return Unit
            }
            10 -> return parentView(p1 as View)
            11 -> {
                p1 as View
                // The as? cast makes a missing tag, or a value of another type, return null.
                return p1.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            }
            12 -> return parentView(p1 as View)
            13 -> {
                p1 as View
                return p1.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
            }
            14 -> return baseContext(p1 as Context)
            15 -> return baseContext(p1 as Context)
            // The inner when tests kind again, so kind 16 sets c, while kind 25, which repeats
            // this code, sets b.
            16 -> {
                p1 as z2.e0
                when (kind) {
                    16 -> p1.c = true
                    else -> p1.b = true
                }
                return Unit
            }
            17 -> return resolveDestination(p1 as z2.u_2)
            18 -> return resolveDestination(p1 as z2.u_2)
            19 -> {
                p1 as z2.c_2
                // Both fields are reset to zero.
                p1.a = 0
                p1.b = 0
                return Unit
            }
            20 -> {
                p1 as z2.j0_2
                p1.b = true
                return Unit
            }
            21 -> {
                p1 as z2.u_2
                // q is the value that kinds 17 and 18 compare with the parent's v.
                return p1.q
            }
            22 -> return resolveDestination(p1 as z2.u_2)
            23 -> return resolveDestination(p1 as z2.u_2)
            24 -> {
                p1 as z2.u_2
                // Throws NullPointerException when r is null.
                return p1.r!!
            }
            25 -> {
                p1 as z2.e0
                when (kind) {
                    16 -> p1.c = true
                    else -> p1.b = true
                }
                return Unit
            }
            26 -> return (p1 as z2.h_2).p
            // Kinds 27, 28 and any other unlisted kind cast to h3.a_2, returning h(), K() or path
            // respectively.
            27 -> {
                p1 as h3.a_2
                return p1.h()
            }
            28 -> {
                p1 as h3.a_2
                return p1.K()
            }
            else -> {
                p1 as h3.a_2
                return p1.path
            }
        }
    }
}
