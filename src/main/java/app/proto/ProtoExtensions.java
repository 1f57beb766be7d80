/*
 * Declares static protobuf extension descriptors, built with the protobuf runtime inside the
 * Kotlin reflection library, for several message types from package pc. Each field is a g_2.f_2
 * typed by the container message and the value it holds. Most values are a List<b_2> under field
 * number 150. o_2 also holds lists under 152 and 153 and a single b_2.b_3.c_2 message under 151,
 * while m_2 holds an INT32 under 151. The descriptors are built once, when the class is
 * initialised, and shared as constants.
 */
package app.proto;

import java.util.List;

import pc.b_2;
import pc.c_2;
import pc.e_2;
import pc.h_2;
import pc.j_2;
import pc.m_2;
import pc.o_2;
import pc.r_2;
import pc.t_2;
import pc.v_2;

import vc.g_2;

public final class ProtoExtensions {

    /**
     * The only INT32 extension here, with a default of 0 on m_2 under number 151; reusing 151 on
     * o_2 below does not clash, because extension numbers only need to be unique within the
     * message they extend.
     */
    public static final g_2.f_2<m_2, Integer> intVersionExtension = g_2.i(
            m_2.r,
            0,
            null,
            null,
            151,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.INT32,
            Integer.class
    );

    /**
     * Number 150 carries a List<b_2> on eight different containers: c_2, e_2, j_2, o_2, h_2, v_2,
     * r_2 and t_2. Any new extension on one of these containers must pick a number that container
     * does not already use.
     */
    public static final g_2.f_2<c_2, List<b_2>> classExtension = g_2.g(
            c_2.I,
            b_2.n,
            null,
            150,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.MESSAGE,
            false,
            b_2.class
    );

    public static final g_2.f_2<e_2, List<b_2>> constructorExtension = g_2.g(
            e_2.p,
            b_2.n,
            null,
            150,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.MESSAGE,
            false,
            b_2.class
    );

    public static final g_2.f_2<j_2, List<b_2>> functionExtension = g_2.g(
            j_2.y,
            b_2.n,
            null,
            150,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.MESSAGE,
            false,
            b_2.class
    );

    public static final g_2.f_2<o_2, List<b_2>> propertyExtension = g_2.g(
            o_2.y,
            b_2.n,
            null,
            150,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.MESSAGE,
            false,
            b_2.class
    );

    /**
     * Getter and setter lists share the o_2 container with propertyExtension, so they take 152 and
     * 153 to stay apart from 150 and from compileTimeValueExtension's 151.
     */
    public static final g_2.f_2<o_2, List<b_2>> propertyGetterExtension = g_2.g(
            o_2.y,
            b_2.n,
            null,
            152,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.MESSAGE,
            false,
            b_2.class
    );

    public static final g_2.f_2<o_2, List<b_2>> propertySetterExtension = g_2.g(
            o_2.y,
            b_2.n,
            null,
            153,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.MESSAGE,
            false,
            b_2.class
    );

    /**
     * The only single-message extension of type MESSAGE; b_2.b_3.c_2.w is passed in both of the
     * first two value positions.
     */
    public static final g_2.f_2<o_2, b_2.b_3.c_2> compileTimeValueExtension = g_2.i(
            o_2.y,
            b_2.b_3.c_2.w,
            b_2.b_3.c_2.w,
            null,
            151,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.MESSAGE,
            b_2.b_3.c_2.class
    );

    public static final g_2.f_2<h_2, List<b_2>> enumEntryExtension = g_2.g(
            h_2.n,
            b_2.n,
            null,
            150,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.MESSAGE,
            false,
            b_2.class
    );

    public static final g_2.f_2<v_2, List<b_2>> typeExtension = g_2.g(
            v_2.s,
            b_2.n,
            null,
            150,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.MESSAGE,
            false,
            b_2.class
    );

    public static final g_2.f_2<r_2, List<b_2>> valueParameterExtension = g_2.g(
            r_2.A,
            b_2.n,
            null,
            150,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.MESSAGE,
            false,
            b_2.class
    );

    public static final g_2.f_2<t_2, List<b_2>> typeParameterExtension = g_2.g(
            t_2.t,
            b_2.n,
            null,
            150,
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.MESSAGE,
            false,
            b_2.class
    );
}
