// Stand-in for the kotlin-stdlib file-utilities class that c4.c_2 extends; nothing of it is used.
package a1;

public class c_2 {
}
