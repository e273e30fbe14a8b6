/*
 * The three diagnostic levels; ERROR has the lowest ordinal, so natural ordering sorts errors
 * first.
 */
package com.altatix.diagnostic

enum class Severity { ERROR, WARNING, INFO }
