/*
 * Sorts an int array in place into ascending order with bubble sort, then prints each element on
 * its own line; main sorts {4, 5, 6, 2, 1} and prints 1, 2, 4, 5, 6.
 */
package com.misaza.app.city;

public class BubbleSort {

    public static void main(String args[]) {
        BubbleSort bs = new BubbleSort();
        int[] arr = {4, 5, 6, 2, 1};
        bs.sort(arr);
    }

    public void sort(int[] arr) {
        int lens = arr.length;
        for (int i = 0; i < lens - 1; i++) {
            // After pass i the last i + 1 slots already hold the largest values, so each pass
            // stops one slot earlier.
            for (int j = 0; j < lens - i - 1; j++) {
                if (arr[j] > arr[j + 1]) {
                    int tmp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = tmp;
                }
            }
        }
        for (int i = 0; i < lens; i++) {
            System.out.println(arr[i]);
        }
    }
}
