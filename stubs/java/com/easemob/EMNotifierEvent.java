// Stand-in for the Easemob chat SDK: the event passed to EMEventListener. Nothing raises one here.
package com.easemob;

public class EMNotifierEvent {
}
