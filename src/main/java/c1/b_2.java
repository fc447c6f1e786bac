/*
 * Abstract base type over f_2 that adds no members of its own.
 */
package c1;

import androidx.fragment.app.f_2;

public abstract class b_2 extends f_2 {}
