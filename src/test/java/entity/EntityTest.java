/*
 * Tests the entities against the database of unit PU through TestSupport: before each test, reset
 * is called and two sites, one terms row, one supplier group and one customer are inserted with
 * SQL. One test persists a brand, a supplier, a transfer and a coordinator together, evicts the
 * shared cache and reads them back, checking fields, defaults and links. The other fills one field
 * at a time so that getSaveError moves from the first failing rule to the no-error message.
 */
package entity;

import static org.junit.Assert.assertEquals;
import static support.TestSupport.*;

import common.LoginInfo;

import java.util.Arrays;

import javax.persistence.EntityManager;

import org.junit.Before;
import org.junit.Test;

/** The entities are stored and read back through unit PU, and their save rules hold. */
public class EntityTest {

    @Before
    public void setUp() {
        reset();
        sql("INSERT INTO site VALUES ('S1', 'Main'), ('S2', 'Branch')");
        sql("INSERT INTO terms VALUES ('T30', '30 days')");
        sql("INSERT INTO suppliergroup VALUES ('G1', 'Hardware')");
        sql("INSERT INTO customer (CustomerCode, CustomerName, Status, CreatedID, CreatedDate) VALUES ('C-0001', 'Acme', 'A', 'ADMIN', NOW())");
    }

    /**
     * Commits all the given entities in one transaction, then evicts the factory's shared cache so
     * that later finds read the stored rows instead of cached objects.
     */
    private static void store(Object... entities) {
        EntityManager entityManager = entityManager();
        entityManager.getTransaction().begin();
        for (Object entity : entities) {
            entityManager.persist(entity);
        }
        entityManager.getTransaction().commit();
        FACTORY.getCache().evictAll();
    }

    @Test
    public void entitiesAreStoredAndReadBack() {
        EntityManager entityManager = entityManager();
        Brand brand = new Brand();
        brand.setBrandCode("NK");
        brand.setBrandName("Nike");
        Supplier supplier = new Supplier();
        supplier.setSupplierCode("SUP-1");
        supplier.setSupplierName("Steel Works");
        supplier.setSupplierRemarks("Weekly");
        supplier.setType('I');
        supplier.setTermCode(entityManager.find(Terms.class, "T30"));
        supplier.setSupplierGroupCode(entityManager.find(Suppliergroup.class, "G1"));
        Transfersummary transfer = new Transfersummary();
        transfer.setTransferNo("T-1");
        transfer.setSiteCode1(entityManager.find(Site.class, "S1"));
        transfer.setSiteCode2(entityManager.find(Site.class, "S2"));
        Customercoordinator coordinator = new Customercoordinator();
        coordinator.setCustomerCode(entityManager.find(Customer.class, "C-0001"));
        coordinator.setContactPerson("Maria");
        coordinator.setContactPersonNumber("555-0101");
        store(brand, supplier, transfer, coordinator);

        EntityManager reader = entityManager();
        Brand readBrand = reader.find(Brand.class, "NK");
        // Status 'A' and creator ADMIN were never set on the brand, so they come from defaults and
        // not from the test.
        assertEquals(Arrays.asList("Nike", 'A', "ADMIN"), Arrays.asList(readBrand.getBrandName(), readBrand.getStatus(), readBrand.getCreatedID()));
        Supplier readSupplier = reader.find(Supplier.class, "SUP-1");
        // The name was set as Steel Works and reads back upper-cased, and type 'I' reads back as
        // the word Imported.
        assertEquals(Arrays.asList("STEEL WORKS", "Imported", "30 days", "Hardware"), Arrays.asList(readSupplier.getSupplierName(),
                readSupplier.getTypeWord(), readSupplier.getTermCode().toString(), readSupplier.getSupplierGroupDesc()));
        Transfersummary readTransfer = reader.find(Transfersummary.class, "T-1");
        // The preparer was never set, yet it reads back as ADMIN, because a new transfer starts
        // with LoginInfo's user, as the second test checks.
        assertEquals(Arrays.asList("Main", "Branch", "ADMIN"), Arrays.asList(readTransfer.getSiteCode1().toString(),
                readTransfer.getSiteCode2().toString(), readTransfer.getPreparedBy().getUserCode()));
        // The coordinator's ID is taken from the persisted object, so it had been assigned by the
        // time the store committed.
        Customercoordinator readCoordinator = reader.find(Customercoordinator.class, coordinator.getCustomerCoordinatorID());
        assertEquals(Arrays.asList("C-0001", "Maria", "555-0101"), Arrays.asList(readCoordinator.getCustomerCode().getCustomerCode(),
                readCoordinator.getContactPerson(), readCoordinator.getContactPersonNumber()));
        // The customer read back lists exactly the new coordinator, so the list is filled from the
        // stored link.
        assertEquals(Arrays.asList(readCoordinator), reader.find(Customer.class, "C-0001").getCustomerCoordinatorList());
    }

    @Test
    public void saveRulesGiveTheFirstRuleThatFails() {
        Brand brand = new Brand();
        assertEquals("Brand Code is required!", brand.getSaveError());
        brand.setBrandCode("NK");
        brand.setBrandName("");
        assertEquals("Brand Name is required!", brand.getSaveError());
        brand.setBrandName("Nike");
        assertEquals(brand.msgNoError(), brand.getSaveError());

        Supplier supplier = new Supplier();
        assertEquals("Supplier Name is required!", supplier.getSaveError());
        // Before any type is set, a new supplier's type word is Local.
        assertEquals("Local", supplier.getTypeWord());
        supplier.setSupplierName("Steel Works");
        assertEquals(supplier.msgNoError(), supplier.getSaveError());

        Transfersummary transfer = new Transfersummary();
        assertEquals(LoginInfo.getUser(), transfer.getPreparedBy());
        assertEquals("Branch is required!", transfer.getSaveError());
        transfer.setSiteCode1(entityManager().find(Site.class, "S1"));
        assertEquals("Destination is required!", transfer.getSaveError());
        // Setting S1 as both sites trips the rule that source and destination must differ.
        transfer.setSiteCode2(entityManager().find(Site.class, "S1"));
        assertEquals("Source and Destination cannot be equal!", transfer.getSaveError());
        transfer.setSiteCode2(entityManager().find(Site.class, "S2"));
        assertEquals(transfer.msgNoError(), transfer.getSaveError());

        Customercoordinator coordinator = new Customercoordinator();
        assertEquals("Customer is required!", coordinator.getSaveError());
        // An empty, unsaved Customer satisfies the customer rule, so only its presence is checked.
        coordinator.setCustomerCode(new Customer());
        assertEquals("Contact Name is required!", coordinator.getSaveError());
        coordinator.setContactPerson("Maria");
        assertEquals("Contact Number is required!", coordinator.getSaveError());
        coordinator.setContactPersonNumber("555-0101");
        assertEquals(coordinator.msgNoError(), coordinator.getSaveError());
    }
}
