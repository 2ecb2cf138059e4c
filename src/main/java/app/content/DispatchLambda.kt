/*
 * Packs many unrelated zero-argument lambda bodies into one class: the integer tag picks which
 * branch of invoke runs, and first and second hold the two captured values that branch casts to
 * the types it expects. invoke sends some tags to helpers (isReady, describe, resolveAnnotations,
 * getBuiltInDefaultType, runSideEffect) that switch on the same tag again, so a tag must mean the
 * same thing in invoke and in its helper. Branches share no state beyond the two captured fields.
 * A wrong tag or wrong field types fail as a ClassCastException at the cast.
 */
package app.content

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import c4.f3_2
import g0.i2_2
import java.lang.reflect.Type
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Several zero-argument lambda bodies sharing one class; [tag] selects the body that runs.
 */
class DispatchLambda(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Fixes tag 1 and stores the arguments swapped: state goes into first and owner into second,
     * which is how tag 1 of isReady reads them.
     */
    constructor(owner: u0.l_2, state: p0.r_2) : this(1, state, owner)

    /**
     * Reached only for tags 0, 1 and 3 from invoke; tag 3 lands in the else branch. For tag 0, ||
     * short-circuits, so the lambda in second is called only when the state's value is false.
     */
    fun isReady(): Boolean = when (tag) {
        0 -> ((first as i2_2).value as Boolean) || ((second as () -> Any?).invoke() as Boolean)
        1 -> {
            (second as u0.l_2).a(v.d0_2.v)
            readBooleanState(first as p0.r_2)
        }
        else -> {
            val drawer = first as d0.z_2
            // Tag 3 returns true whether or not the check passes; sd.i_2.t0 runs only when
            // drawer.a.b accepts Closed.
            if (drawer.a.b.invoke(d0.a0_2.Closed) as Boolean) {
                sd.i_2.t0(second as sk.b0_2, null, 0, d0.w_2(drawer, null), 3)
            }
            true
        }
    }

    /**
     * Serves tags 16 and 20. Tag 16 example: a velocity of 2.5 gives "scroll tick. vel:2.5,
     * current item: " followed by the item's toString.
     */
    fun describe(): String = when (tag) {
        16 -> "scroll tick. vel:" + ((first as t.h_2).c() as Number).toFloat() +
                ", current item: " + (second as bg.d_2)
        else -> buildString {
            append('@')
            // canonicalName is null for anonymous and local classes, and StringBuilder.append then
            // writes "null".
            append((first as Class<*>).canonicalName)
            // The builder and the map's entries are passed to ph.q_2.b1 along with ", ", "(" and
            // ")".
            ph.q_2.b1((second as Map<*, *>).entries, this, ", ", "(", ")", n4.f_2.p, 48)
        }
    }

    /**
     * Tag 28 reads annotations from the object in second; any other tag that reaches here passes
     * second itself.
     */
    fun resolveAnnotations(): zi.z_2 = when (tag) {
        28 -> sd.i_2.W(first as u0.e_2, (second as ri.h_2).annotations)
        else -> sd.i_2.W(first as u0.e_2, second as si.h_2)
    }

    fun getBuiltInDefaultType(): gk.j0_2 = when (tag) {
        23 -> {
            val reflectionTypes = first as qi.p_2
            // Tag 23 reads reflectionTypes.d().a twice: once as the module argument and once
            // inside the f5.h_2 wrapper.
            val module = reflectionTypes.d().a
            kotlin.jvm.internal.k_2.M(
                module, qi.f_2.h, f5.h_2(second as fk.t_2, reflectionTypes.d().a)
            ).g()
        }
        else -> (first as u0.e_2).o().d().j((second as aj.b_2).a).g()
    }

    override fun invoke(): Any? = when (tag) {
        0 -> isReady()
        1 -> isReady()
        2 -> {
            // Tag 2 returns a non-null value in first unchanged. Only when it is null is a
            // fallback built from second, and that fallback is null when h() gives no coordinates.
            val offset = first as v0.d_2?
            if (offset == null) {
                val coordinates = (second as z.i_2).h()
                if (coordinates != null) {
                    val size = com.bumptech.glide.d_2.e0(coordinates.f())
                    sk.c0_2.L(v0.c_2.b, size)
                } else {
                    null
                }
            } else {
                offset
            }
        }
        3 -> isReady()
        // Tag 4 constructs a new object on every call, so repeated invokes return distinct
        // instances.
        4 -> d0.z_2(first as d0.a0_2, second as (d0.a0_2) -> Boolean)
        // Side-effect tags return Unit so that invoke still yields a value.
        5, 6, 7, 8, 9, 10, 11, 12 -> {
            runSideEffect()
            Unit
        }
        13 -> {
            val context = first as Context
            val name = (second as h3.a_2).a
            // The name from second is combined with ".preferences_pb" by yc.g_2.a0, and the result
            // is passed together with the context.
            com.bumptech.glide.c_2.v(context, yc.g_2.a0(".preferences_pb", name))
        }
        14 -> {
            runSideEffect()
            Unit
        }
        15 -> {
            // The ref starts out null and is handed to m5.t_2 with the source. Whatever it holds
            // once decoding ends is closed in finally.
            val decoderRef = Ref.ObjectRef<ImageDecoder?>()
            val decodeSource = first as m5.v_2
            var imageSource: m5.w_2 = decodeSource.a
            // Only when decodeSource.c is set is the header tested at offset 0 against two values.
            // On a match, the data is buffered and imageSource is replaced by a new source built
            // from it and the context.
            if (decodeSource.c) {
                val header = imageSource.h()
                if (header.F(0L, m5.o_2.b) || header.F(0L, m5.o_2.a)) {
                    val buffered = gg.k_2.j(m5.n_2(imageSource.h()))
                    val context = decodeSource.b.a
                    imageSource = m5.z_2(buffered, m5.x_2(context, 0), null)
                }
            }
            val drawable: Drawable
            try {
                val source = m5.v_2.b(decodeSource, imageSource)
                drawable = ImageDecoder.decodeDrawable(
                    source, m5.t_2(decoderRef, decodeSource, second as kotlin.jvm.internal.x_2)
                )
            } finally {
                // The decoder is closed before the source, and both closes run even when
                // decodeDrawable throws; the exception still propagates.
                decoderRef.element?.close()
                imageSource.close()
            }
            drawable
        }
        16 -> describe()
        // Tag 17 maps a supertype to its java.lang.reflect Type. A direct superclass yields
        // genericSuperclass. Otherwise the index among interfaces picks the same slot of
        // genericInterfaces, since Java keeps both arrays in declaration order. Example:
        // interfaces [A, B] with superClass B give index 1.
        17 -> {
            val classifier = (first as gk.g0_2).o0().e()
            // Two cases throw oh.i_2: a classifier that is not a class, and a class that li.n1_2.i
            // cannot map.
            if (classifier !is ri.g_2) {
                throw oh.i_2("Supertype not a class: $classifier", 1)
            }
            val superClass = li.n1_2.i(classifier)
                ?: throw oh.i_2("Unsupported superclass of ${(second as li.q_2).e}: $classifier", 1)
            val owner = (second as li.q_2).e
            val genericSupertype: Type
            if (owner.m.c.superclass == superClass) {
                genericSupertype = owner.m.c.genericSuperclass
            } else {
                val interfaces = owner.m.c.interfaces
                val index = di.a_2.o1(superClass, interfaces)
                // A negative index means superClass is not among the interfaces.
                if (index < 0) {
                    throw oh.i_2("No superclass of $owner in Java reflection for $classifier", 1)
                }
                genericSupertype = owner.m.c.genericInterfaces[index]
            }
            genericSupertype
        }
        18 -> {
            val container = first as li.z_2
            val owner = container.h
            val name = second as String
            val signature = container.i
            // The name "<init>" switches the candidates to owner.j() (through ph.q_2.w1) instead
            // of a lookup by name.
            val functions: Iterable<*> =
                if (name == "<init>") ph.q_2.w1(owner.j())
                else owner.k(pj.f_2.e(name))

            val matching = ArrayList<Any?>()
            for (function in functions) {
                if (li.m1_2.c(function as ri.v_2).a() == signature) {
                    matching.add(function)
                }
            }
            // Both zero matches and several matches fail. The message lists each candidate on its
            // own line, or says no members were found when the joined text is empty.
            if (matching.size != 1) {
                val found = ph.q_2.d1(functions, "\n", null, null, n4.f_2.k, 30)
                val message = nm.b_2.m("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                    .append(owner).append(':')
                    .append(if (found.length == 0) " no members found" else "\n" + found)
                    .toString()
                throw oh.i_2(message, 1)
            }
            // matching has exactly one element at this point.
            ph.q_2.p1(matching) as ri.v_2
        }
        19 -> {
            val arguments = (first as li.d1_2).d.n0()
            if (arguments.isEmpty()) {
                emptyList<Any?>()
            } else {
                // Created once before mapping and shared by each non-star argument's provider.
                val parameterizedType = s6.a_2.G(LazyThreadSafetyMode.PUBLICATION, f3_2(this, 16))
                arguments.mapIndexed { index, argument ->
                    argument as gk.v0_2
                    if (argument.b()) {
                        KTypeProjection.STAR
                    } else {
                        val argumentType = argument.type
                        // When second is null, each argument's type is built without a provider.
                        val typeProvider =
                            if (second == null) null
                            else d6.e_2(index, this@DispatchLambda, parameterizedType)
                        val type = li.d1_2(argumentType, typeProvider)
                        // Ordinals 0, 1 and 2 map to invariant, in and out; any other ordinal
                        // throws.
                        when (argument.c().ordinal) {
                            0 -> KTypeProjection(KVariance.INVARIANT, type)
                            1 -> KTypeProjection(KVariance.IN, type)
                            2 -> KTypeProjection(KVariance.OUT, type)
                            else -> throw androidx.fragment.app.z_2(14)
                        }
                    }
                }
            }
        }
        20 -> describe()
        21 -> {
            val factory = first as qi.f_2
            val module = factory.a
            val containingDeclaration = factory.b.invoke(module) as ri.l_2
            val storageManager = second as fk.t_2
            // Tag 21 creates an abstract class descriptor inside the container that factory.b
            // returns for the module.
            val classDescriptor = ui.o_2(
                containingDeclaration, qi.f_2.g, ri.y_2.ABSTRACT, 2,
                kotlin.jvm.internal.k_2.W(module.d().f()), storageManager
            )
            // n0 is called on the new descriptor with a qi.a_2 built from the same storage manager
            // and the descriptor itself, before it is returned.
            classDescriptor.n0(qi.a_2(storageManager, classDescriptor), ph.u_2.a, null)
            classDescriptor
        }
        22 -> {
            val builtIns = first as qi.i_2
            qi.p_2(builtIns.l(), second as fk.t_2, f3_2(builtIns, 21))
        }
        23 -> getBuiltInDefaultType()
        24 -> {
            val scope = first as dj.i_2
            val classDescriptor = second as ri.g_2
            val context = scope.k
            val components = context.b as cj.a_2
            // Builds a new components object from the existing one's fields. The child context
            // gets this copy, while c and d of the context are reused.
            val copiedComponents = cj.a_2(
                components.a, components.b, components.c, components.d,
                components.e, components.f, components.h, components.i,
                components.j, components.k, components.l, components.m,
                components.n, components.o, components.p, components.q,
                components.r, components.s, components.t, components.u,
                components.v, components.w
            )
            val childContext = u0.e_2(copiedComponents, context.c as cj.h_2, context.d as Lazy<*>)
            dj.i_2(childContext, scope.e_3(), scope.i, classDescriptor)
        }
        26 -> {
            val constructor = first as ui.v0_2
            val underlying = second as ri.f_2
            val typeAlias = constructor.E
            val copy: ui.y_2 = ui.v0_2(
                constructor.D, constructor.E, underlying, constructor,
                (underlying as si.b_2).annotations, (underlying as ui.y_2).kind, typeAlias.b()
            )
            // Tag 26 returns null when typeAlias.k0() is null or when gk.c1_2.d yields no
            // substitutor.
            val substitutor = if (typeAlias.k0() == null) null else gk.c1_2.d(typeAlias.n0())
            if (substitutor != null) {
                var dispatchReceiver: ui.e_2? = null
                val receiver = (underlying as ui.y_2).i
                // The dispatch receiver is substituted only when the underlying constructor has
                // one; otherwise null is passed.
                if (receiver != null) {
                    dispatchReceiver = (receiver as ui.e_2).k(substitutor)
                }
                // constructor.g!! throws NullPointerException if g is null.
                copy.q0(
                    null, dispatchReceiver, typeAlias.h(), constructor.y(),
                    constructor.g!!, ri.y_2.FINAL, typeAlias.e
                )
                copy
            } else {
                null
            }
        }
        27 -> getBuiltInDefaultType()
        28 -> resolveAnnotations()
        else -> resolveAnnotations()
    }

    /**
     * Reached from invoke only for tags 5 through 12 and 14; tag 14 lands in else.
     */
    fun runSideEffect() {
        when (tag) {
            5 -> {
                a1.j1_2.w(first)
                val state = second as d0.h0_2
                // Tag 5 acts only when state.a is non-null. It passes state.b to ph.p_2.M0 with
                // d0.z0_2(1), then calls p on the scope's b when both exist.
                if (state.a != null) {
                    val listeners = state.b
                    a1.j1_2.w(first)
                    ph.p_2.M0(listeners, d0.z0_2(1))
                    val scope = state.c
                    if (scope != null) {
                        val owner = scope as g0.o1_2
                        owner.b?.p(owner, null)
                    }
                }
            }
            6 -> {
                a1.j1_2.w(second)
                // Tag 6 throws unconditionally after the call on second, so invoke never returns
                // for it.
                throw NullPointerException()
            }
            7 -> {
                val values = first as h0.c_2
                val composition = second as g0.i0_2
                // The count is read once from values.a, and each element from 0 until that count
                // goes to v in order.
                val size = values.a
                for (index in 0 until size) {
                    (composition as g0.e0_2).v(values.get(index))
                }
            }
            8 -> {
                val observers = (first as p0.a0_2).e
                ld.b_2.f(second as () -> Unit, observers)
            }
            // The result is delivered through the shared ref, because invoke returns Unit for this
            // tag.
            9 -> (first as Ref.ObjectRef<Any?>).element = (second as u0.q_2).o()
            10 -> {
                val cache = first as t0.d_2
                val params = second as l1.e_2
                val scope = cache.a
                // params is written into the shared scope before the block runs, so the block sees
                // it.
                scope.a = params
                // The draw block returns its draw result; a block that defines none is an error.
                cache.b.invoke(scope) ?: throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
            }
            11 -> (first as l1.y0_2).k0(second as w0.o_2)
            12 -> {
                val state = first as i2_2
                // Cycles the index. Example: value 2 with an array of size 3 gives (2+1)%3 = 0. An
                // empty array makes % throw ArithmeticException.
                state.e(((state.value as Number).toInt() + 1) % (second as Array<*>).size)
            }
            else -> {
                val owner = second as z3.r_2
                // Passes each entry of owner.f's current value to c, in iteration order.
                for (entry in owner.f.value as Iterable<z3.l_2>) {
                    owner.c(entry)
                }
            }
        }
    }
}
