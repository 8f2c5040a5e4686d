package com.lanrivio.qhsenc;

/** Class used to trigger compilation of the dataBinding layout classes. */
public class DataBindingTriggerClass {
}
