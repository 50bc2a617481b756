// Stand-in for the Obsalio SDK's BaseModel (com.obsalio), not served here.
package com.obsalio;

public abstract class BaseModel {
}
