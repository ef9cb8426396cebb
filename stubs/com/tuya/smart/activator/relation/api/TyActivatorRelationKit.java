/*
 * Stand-in for the IoT-platform SDK's pairing relation (not served by any registry here): devices
 * are paired into the current home of the family service.
 */
package com.tuya.smart.activator.relation.api;

import com.tuya.smart.stub.Cloud;

public class TyActivatorRelationKit {
    public static final TyActivatorRelationKit INSTANCE = new TyActivatorRelationKit();

    public Relation getRelation() {
        return new Relation();
    }

    public static class Relation {
        public long getRelationId() {
            return Cloud.currentHome();
        }
    }
}
