/*
 * Holds a total count and a list of Gateway entries, both public fields with getters and setters,
 * and implements Serializable together with its inner Gateway class.
 */
package com.example.skuo.yuezhan.Entity.Device;

import java.io.Serializable;
import java.util.List;

public class GatewayList  implements Serializable{

    public int TotalCount;
    public List<Gateway> Gateways;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<Gateway> getGateways() {
        return Gateways;
    }

    public void setGateways(List<Gateway> gateways) {
        Gateways = gateways;
    }

    /**
     * Non-static inner class, so each Gateway carries a reference to its enclosing GatewayList,
     * and serialization writes that outer object too.
     */
    public class Gateway implements Serializable{
        public int ID;
        public String SNorIP;
         /**
          * Status is the only private Gateway field, so code outside GatewayList reaches it
          * through getStatus and setStatus, while the other fields can be written directly.
          */
         private int Status;
        public String DevName;
        public int Type;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getSNorIP() {
            return SNorIP;
        }

        public void setSNorIP(String SNorIP) {
            this.SNorIP = SNorIP;
        }

        public String getDevName() {
            return DevName;
        }

        public void setDevName(String devName) {
            DevName = devName;
        }
    }
}
