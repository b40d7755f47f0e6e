package com.norretra.next.framework

import toothpick.config.Module

/**
 * A Toothpick module whose bindings name their type as a type argument: bind<T>().
 */
class KModule : Module() {
    inline fun <reified T> bind() = bind(T::class.java)
}

/**
 * Builds a module in a block: module { bind<Foo>().toInstance(foo) }.
 */
fun module(init: KModule.() -> Unit): Module = KModule().apply(init)
