/*
 * Its only constructor is private, so code outside the class cannot create instances.
 */
package app.util

class EmptyHolder private constructor()
