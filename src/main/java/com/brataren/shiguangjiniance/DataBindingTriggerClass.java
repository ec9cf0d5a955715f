/*
 * Empty class with no members, holding no state or behavior.
 */
package com.brataren.shiguangjiniance;

public class DataBindingTriggerClass {
}
